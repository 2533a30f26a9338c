// Stand-in for a Google Mobile Ads internal: the quality value that app.session.RequestInfo takes. Plain.
package app.media;

public class QualityOption implements QualityLevel {
}
