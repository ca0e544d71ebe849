// Part of the backend stand-in (see BackendStandIn): the daily check-in (issue 10): /api/user/sign/getinfo, /api/user/sign/add.
package backend;

final class SignEndpoints {
    private SignEndpoints() {
    }

    static void register(final BackendStandIn backend) {
    }
}
