// Stand-in for the blog's contact form that BCFSender posts to: prints each form that it gets and answers
// 200 when name, email and message are all there and not empty, 400 otherwise.
// Run: java stubs/blog/ContactForm.java PORT
package blog;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

public class ContactForm {

    public static void main(String[] args) throws IOException {
        System.out.println("Contact form on " + start(Integer.parseInt(args[0])).getAddress());
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            Map<String, String> form = new HashMap<>();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                String[] field = pair.split("=", 2);
                if (field.length == 2) {
                    form.put(field[0], URLDecoder.decode(field[1], StandardCharsets.UTF_8));
                }
            }
            System.out.println("Form: " + form);
            boolean complete = Stream.of("name", "email", "message").allMatch(key -> !form.getOrDefault(key, "").isEmpty());
            exchange.sendResponseHeaders(complete ? 200 : 400, -1);
            exchange.close();
        });
        server.start();
        return server;
    }
}
