// Stand-in for the app's server: the visitor pass endpoints.
package backend;

class VisitorPasses {

    static void install(Backend b) {
    }
}
