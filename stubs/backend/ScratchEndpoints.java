// Part of the backend stand-in (see BackendStandIn): scratch cards (issue 17).
package backend;

final class ScratchEndpoints {
    private ScratchEndpoints() {
    }

    static void register(final BackendStandIn backend) {
    }
}
