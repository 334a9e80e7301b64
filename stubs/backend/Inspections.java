// Stand-in for the app's server: the inspection and utility reading endpoints.
package backend;

class Inspections {

    static void install(Backend b) {
    }
}
