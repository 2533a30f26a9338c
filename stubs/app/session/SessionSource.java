// Stand-in for a Google Mobile Ads internal: the session source type that app.session.SessionStateImpl
// stores. Plain.
package app.session;

public class SessionSource {
}
