// Stand-in for the app's server: the asset verification and tagging endpoints.
package backend;

class Assets {

    static void install(Backend b) {
    }
}
