// Stand-in for the app's server: the work order endpoints.
package backend;

class WorkOrders {

    static void install(Backend b) {
    }
}
