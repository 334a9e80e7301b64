// Stand-in for the app's server: the asset utilization and maintenance contract endpoints.
package backend;

class Utilization {

    static void install(Backend b) {
    }
}
