// Part of the backend stand-in (see BackendStandIn): card flip (issue 18).
package backend;

final class SyneMexEndpoints {
    private SyneMexEndpoints() {
    }

    static void register(final BackendStandIn backend) {
    }
}
