// Stand-in for the app's server: the valet parking endpoints.
package backend;

class Valet {

    static void install(Backend b) {
    }
}
