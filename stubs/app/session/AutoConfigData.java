// Stand-in for Firebase Crashlytics' internal app-settings model, named by crashlytics.config.AutoConfigTask
// as its task result. Plain.
package app.session;

public class AutoConfigData {
}
