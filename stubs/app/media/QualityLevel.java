// Stand-in for a Google Mobile Ads internal: the quality type that app.session.RequestInfo stores. Plain.
package app.media;

public interface QualityLevel {
}
