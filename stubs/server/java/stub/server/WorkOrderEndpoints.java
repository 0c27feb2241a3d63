// Part of the server stand-in: the workorder endpoints.
package stub.server;

final class WorkOrderEndpoints {
    private WorkOrderEndpoints() {
    }

    static void register(StubServer server) {
    }
}
