/*
 * Replacement of the app's backend server (all the "*.example" API hosts, the file host and the
 * upload host), for tests and the start command: an HTTP server on this machine with in-memory
 * data. See Router for how requests find their handler and Store for the data.
 */
package backend;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * To add a resource: write a class implementing {@link Routes} whose register(router) adds one
 * line per endpoint, router.add("/api.php/user/getUserInfo", this::handler), and list it in
 * ROUTES. A handler reads the Req (params, user) and returns Resp.ok(data[, msg]), or throws
 * ApiError for a business failure; records live in Store tables.
 */
public final class Backend {

    /** The resources served; one entry per Routes class. */
    static final List<Routes> ROUTES = Arrays.asList(
            new AdminRoutes(),
            new Uploads(),
            new UserRoutes(),
            new AccountRoutes(),
            new PartnerRoutes(),
            new CommerceRoutes(),
            new SocialRoutes(),
            new WebRoutes(),
            new SpaceRoutes(),
            new DetailRoutes(),
            new BrowseRoutes(),
            new PublishRoutes(),
            new MineRoutes(),
            new StartRoutes());

    private static HttpServer server;
    private static String baseUrl;

    private Backend() {
    }

    /**
     * Starts the server on the port of baseUrl (e.g. "http://localhost:8790/"), on this machine's
     * loopback address. Does nothing if it already runs.
     */
    public static synchronized void start(String url) throws IOException {
        if (server != null) {
            return;
        }
        URI uri = URI.create(url);
        Router router = new Router();
        for (Routes routes : ROUTES) {
            routes.register(router);
        }
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), uri.getPort()), 0);
        s.createContext("/", router);
        // One thread: handlers run one at a time, so the store needs no locking.
        s.setExecutor(Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        s.start();
        server = s;
        baseUrl = url.endsWith("/") ? url : url + "/";
        System.out.println("[backend] serving " + baseUrl);
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The address the server is reached at, ending with "/". */
    public static String baseUrl() {
        return baseUrl;
    }

    /** Starts the server; the argument is its address (default http://localhost:8790/). */
    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? args[0] : "http://localhost:8790/");
    }
}
