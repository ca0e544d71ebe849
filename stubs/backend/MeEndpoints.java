// Part of the backend stand-in (see BackendStandIn): the me tab (issue 11): /api/me/info/get, /api/cash/info/coin, /api/cash/info/getlist, /api/user/weixin/bind.
package backend;

final class MeEndpoints {
    private MeEndpoints() {
    }

    static void register(final BackendStandIn backend) {
    }
}
