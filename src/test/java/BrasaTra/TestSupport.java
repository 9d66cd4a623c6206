package BrasaTra;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.function.Executable;

import com.microsoft.sqlserver.jdbc.SQLServerDriver;

/** Test helpers: closing message dialogs, finding components, the SQL Server stand-in. */
final class TestSupport {
    /**
     * Guarded by the synchronized sqlServer; the H2 server and its in-memory database last for the
     * JVM, and a second start would find port 1433 taken.
     */
    private static boolean sqlServerStarted;

    /** Starts the SQL Server stand-in once, with the schema, the sample and the test data, and points BrasaTra_2 at it. */
    static synchronized void sqlServer() throws Exception {
        if (!sqlServerStarted) {
            SQLServerDriver.main(new String[]{"TestDB", "src/main/resources/db/schema.sql", "example/sample.sql",
                "src/test/resources/test-data.sql"});
            sqlServerStarted = true;
        }
        // Set on every call, not only the first, so any value a test changed is put back.
        BrasaTra_2.localhost = "localhost";
        BrasaTra_2.DatabaseName = "TestDB";
    }

    /** Runs the action, closing each JOptionPane message it shows; returns their texts. */
    static List<String> messages(Executable action) throws Throwable {
        // Written by the closer thread and returned to the caller.
        List<String> texts = new CopyOnWriteArrayList<>();
        AtomicBoolean done = new AtomicBoolean();
        // Used only by the closer thread.
        List<Window> seen = new ArrayList<>();
        Thread closer = new Thread(() -> {
            while (!done.get()) {
                for (Window window : Window.getWindows()) {
                    List<JOptionPane> panes = window instanceof JDialog && window.isShowing()
                            ? all((JDialog) window, JOptionPane.class) : List.of();
                    // A dialog shown from a test thread shows just before its modal loop starts, and a
                    // dispose in between leaves that thread waiting, so it is closed one round later.
                    if (!panes.isEmpty() && !seen.contains(window)) {
                        seen.add(window);
                    } else if (!panes.isEmpty()) {
                        // Only the first pane's message is recorded.
                        texts.add(String.valueOf(panes.get(0).getMessage()));
                        try {
                            EventQueue.invokeAndWait(window::dispose);
                        } catch (Exception e) {
                            // This ends the closer thread, and dialogs after it stay open; the
                            // join below still returns.
                            throw new IllegalStateException(e);
                        }
                    }
                }
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        // A daemon thread cannot keep the JVM alive.
        closer.setDaemon(true);
        closer.start();
        try {
            action.execute();
        } finally {
            // The closer stops within one 20 ms pause, so a dialog seen only once by then is
            // neither closed nor recorded.
            done.set(true);
            closer.join();
        }
        return texts;
    }

    /** Runs the action on the event dispatch thread and waits for it. */
    static void onEdt(Executable action) throws Throwable {
        // Carries the action's throwable out of the event thread so it is rethrown here with its
        // own type.
        Throwable[] thrown = new Throwable[1];
        EventQueue.invokeAndWait(() -> {
            try {
                action.execute();
            } catch (Throwable t) {
                thrown[0] = t;
            }
        });
        if (thrown[0] != null) throw thrown[0];
    }

    /** The components of that type inside the container, depth first. */
    static <T> List<T> all(Container container, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component child : container.getComponents()) {
            // A matching container is added before the matches inside it.
            if (type.isInstance(child)) found.add(type.cast(child));
            if (child instanceof Container) found.addAll(all((Container) child, type));
        }
        return found;
    }

    static <T> T find(Container container, Class<T> type) {
        // Throws IndexOutOfBoundsException when the container holds no component of that type.
        return all(container, type).get(0);
    }

    private TestSupport() {
    }
}
