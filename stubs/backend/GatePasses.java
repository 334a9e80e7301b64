// Stand-in for the app's server: the gate pass endpoints.
package backend;

class GatePasses {

    static void install(Backend b) {
    }
}
