package com.torvaza.fakecallerid.prankcall.fakecall;

import androidx.core.content.FileProvider;

/**
 * Declares no members; all behaviour comes from FileProvider.
 */
public class AppFileProvider extends FileProvider
{
}
