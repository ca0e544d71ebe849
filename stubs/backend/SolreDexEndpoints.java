// Part of the backend stand-in (see BackendStandIn): bookkeeping (issue 12): the entries' run, get and /api/activity/charge/del.
package backend;

final class SolreDexEndpoints {
    private SolreDexEndpoints() {
    }

    static void register(final BackendStandIn backend) {
    }
}
