package com.torvaza.fakecallerid.prankcall.fakecall;

import e0.b_2;

/**
 * Declares no members; all behaviour comes from b_2.
 */
public class AppFileProvider extends b_2
{
}
