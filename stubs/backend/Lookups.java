// Stand-in for the app's server: the shared lookup lists (divisions, blocks, locations, sub-locations, departments, work departments, employees, technicians, suppliers, assets) that several modules read.
package backend;

class Lookups {

    static void install(Backend b) {
    }
}
