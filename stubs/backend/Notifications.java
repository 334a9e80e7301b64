// Stand-in for the app's server: the notification endpoints.
package backend;

class Notifications {

    static void install(Backend b) {
    }
}
