// Part of the backend stand-in (see BackendStandIn): jokes (issue 14).
package backend;

final class JokeEndpoints {
    private JokeEndpoints() {
    }

    static void register(final BackendStandIn backend) {
    }
}
