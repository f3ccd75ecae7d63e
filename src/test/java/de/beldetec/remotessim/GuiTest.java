package de.beldetec.remotessim;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.Timeout;

/**
 * Helpers for the tests: they start RemoteGUI in the test's working folder
 * (target/work) and use its window as a user would.
 */
abstract class GuiTest {

	/** A frozen window fails the test instead of hanging the run. */
	@Rule
	public Timeout timeout = Timeout.seconds(120);

	@Before
	@After
	public void cleanUp() throws Exception {
		onEdt(() -> {
			for (Window w : Window.getWindows())
				w.dispose();
		});
		new File("remotessim.props").delete();
		delete(new File("remotessim"));
	}

	static void delete(File f) {
		File[] files = f.listFiles();
		if (files != null)
			for (File child : files)
				delete(child);
		f.delete();
	}

	/** Sets the given keys and values in remotessim.props, as a saved file holds them. */
	static void saveProps(String... keysAndValues) throws Exception {
		Properties prop = new Properties();
		try (FileInputStream in = new FileInputStream("remotessim.props")) {
			prop.load(in);
		}
		for (int i = 0; i < keysAndValues.length; i += 2)
			prop.setProperty(keysAndValues[i], keysAndValues[i + 1]);
		try (FileOutputStream out = new FileOutputStream("remotessim.props")) {
			prop.store(out, null);
		}
	}

	static RemoteGUI start() throws Exception {
		AtomicReference<RemoteGUI> gui = new AtomicReference<RemoteGUI>();
		onEdt(() -> {
			gui.set(new RemoteGUI());
			gui.get().setVisible(true);
		});
		return gui.get();
	}

	static void onEdt(Runnable r) throws Exception {
		EventQueue.invokeAndWait(r);
	}

	/** Reads a field of the window, e.g. its output area. */
	@SuppressWarnings("unchecked")
	static <T> T field(RemoteGUI gui, String name) {
		try {
			Field f = RemoteGUI.class.getDeclaredField(name);
			f.setAccessible(true);
			return (T) f.get(gui);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Finds the button or menu item with the given text. */
	static AbstractButton button(Container c, String text) {
		Component[] parts = c instanceof JMenu ? ((JMenu) c).getMenuComponents() : c.getComponents();
		for (Component p : parts) {
			if (p instanceof AbstractButton && !(p instanceof JMenu)
					&& text.equals(((AbstractButton) p).getText()))
				return (AbstractButton) p;
			if (p instanceof Container) {
				AbstractButton b = button((Container) p, text);
				if (b != null)
					return b;
			}
		}
		return null;
	}

	/** Waits for a shown window of the given type, e.g. a dialog. */
	static <T extends Window> T waitFor(Class<T> type) throws Exception {
		for (int i = 0; i < 300; i++) {
			for (Window w : Window.getWindows())
				if (type.isInstance(w) && w.isShowing())
					return type.cast(w);
			Thread.sleep(100);
		}
		throw new AssertionError("no " + type.getSimpleName() + " shown");
	}
}
