// Part of the backend stand-in (see BackendStandIn): the lucky grid and energy bottles (issue 15).
package backend;

final class TurntableEndpoints {
    private TurntableEndpoints() {
    }

    static void register(final BackendStandIn backend) {
    }
}
