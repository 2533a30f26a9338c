/*
 * Immutable bundle of one request's details: path, title, url, token, chosen quality, hash, album
 * and artist names, and a size, all fixed at construction.
 */
package app.session;

import app.media.QualityLevel;
import app.media.QualityOption;

public final class RequestInfo {
    public final String path;
    public final String title;
    public final String url;
    public final String token;
    public final QualityLevel quality;
    public final String hash;
    public final String album;
    public final String artist;
    public final int size;

    public RequestInfo(String path, String title, String url, String token, QualityOption quality,
                       String hash, String album, String artist, int size) {
        this.path = path;
        this.title = title;
        this.url = url;
        this.token = token;
        // The constructor takes a QualityOption and stores it in a QualityLevel field, so
        // QualityOption must be assignable to QualityLevel.
        this.quality = quality;
        this.hash = hash;
        this.album = album;
        this.artist = artist;
        this.size = size;
    }
}
