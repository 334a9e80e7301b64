// Stand-in for the app's server: the home, dashboard and settings endpoints.
package backend;

class Shell {

    static void install(Backend b) {
    }
}
