// Part of the backend stand-in (see BackendStandIn): the idiom game (issue 13).
package backend;

final class PhraseEndpoints {
    private PhraseEndpoints() {
    }

    static void register(final BackendStandIn backend) {
    }
}
