// Part of the backend stand-in (see BackendStandIn): the lucky-draw wheel (issue 16).
package backend;

final class WheelEndpoints {
    private WheelEndpoints() {
    }

    static void register(final BackendStandIn backend) {
    }
}
