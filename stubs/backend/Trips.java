// Stand-in for the app's server: the vehicle booking and trip endpoints.
package backend;

class Trips {

    static void install(Backend b) {
    }
}
