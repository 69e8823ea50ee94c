/*
 * Part of the replacement of the app's backend server (see Backend).
 */
package backend;

import com.google.gson.JsonElement;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Fixed data of the server (categories, contacts ...): backend/NAME.json from the class path
 * (stubs/backend/resources/backend/), else from that folder under the working directory.
 */
public final class Seed {

    private Seed() {
    }

    public static JsonElement json(String name) {
        String resource = "backend/" + name + ".json";
        try (InputStream in = Seed.class.getClassLoader().getResourceAsStream(resource)) {
            if (in != null) {
                return read(in);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Path file = Paths.get("stubs/backend/resources", resource);
        try (InputStream in = Files.newInputStream(file)) {
            return read(in);
        } catch (IOException e) {
            throw new IllegalStateException("no seed file " + resource, e);
        }
    }

    private static JsonElement read(InputStream in) throws IOException {
        return Json.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
    }
}
