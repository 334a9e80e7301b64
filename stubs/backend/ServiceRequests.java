// Stand-in for the app's server: the service request endpoints.
package backend;

class ServiceRequests {

    static void install(Backend b) {
    }
}
