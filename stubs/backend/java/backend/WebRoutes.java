/*
 * Part of the replacement of the app's backend server (see Backend): the web pages the app opens
 * in its WebViews that are more than placeholders (the JS-bridge page, the agreements) and the
 * seeded goods' picture, from stubs/backend/resources/backend/web/. Other page paths get the
 * Router's placeholder page.
 */
package backend;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class WebRoutes implements Routes {

    /** The files of backend/web/, each served at its own name. */
    private static final String[] PAGES = {"jibenjiaocheng.html", "protocol.txt", "agreement.txt", "goods.png"};

    @Override
    public void register(Router r) {
        for (String page : PAGES) {
            r.add(page, req -> serve(page));
        }
    }

    private static Resp serve(String page) throws IOException {
        String resource = "backend/web/" + page;
        byte[] body;
        try (InputStream in = WebRoutes.class.getClassLoader().getResourceAsStream(resource)) {
            body = in != null ? in.readAllBytes() : Files.readAllBytes(Paths.get("stubs/backend/resources", resource));
        }
        String type = page.endsWith(".png") ? "image/png"
                : page.endsWith(".html") ? "text/html; charset=utf-8" : "text/plain; charset=utf-8";
        return new Resp(200, type, body);
    }
}
