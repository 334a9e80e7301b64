// Stand-in for the app's server: the doctor referral and marketing calendar endpoints.
package backend;

class Referrals {

    static void install(Backend b) {
    }
}
