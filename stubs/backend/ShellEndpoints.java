// Part of the backend stand-in (see BackendStandIn): the shell (issue 8): /api/setting/update/index, /api/thirdparty/toutiao/activate, /api/activity/map/get, /api/log/log/adlog.
package backend;

final class ShellEndpoints {
    private ShellEndpoints() {
    }

    static void register(final BackendStandIn backend) {
    }
}
