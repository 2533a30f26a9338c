// Stand-in for Facebook Audience Network's AdListener (com.facebook.ads, not served). Plain: no ad events arrive.
package com.facebook.ads;

public interface AdListener {
}
