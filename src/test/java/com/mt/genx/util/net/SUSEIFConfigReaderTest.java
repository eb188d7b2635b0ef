package com.mt.genx.util.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * Reads the old net-tools format: the README's test command binds busybox's ifconfig over
 * /sbin/ifconfig.
 */
public class SUSEIFConfigReaderTest {
	@Test
	public void listsEachEthernetInterfaceThatIsUp() throws Exception {
		IFConfigReader reader = new SUSEIFConfigReader();
		Map<String, String> found = new HashMap<String, String>();
		for (NetInterface i : reader.getInterfaces()) {
			found.put(i.getName(), i.getHardwareAddress());
		}

		int up = 0;
		for (File net : new File("/sys/class/net").listFiles()) {
			if (read(net, "type").equals("1") && read(net, "operstate").equals("up")) {
				up++;
				assertTrue(net.getName() + " in " + found, found.containsKey(net.getName()));
				assertEquals(read(net, "address").toUpperCase(), found.get(net.getName()).toUpperCase());
			}
		}
		assertTrue("no Ethernet interface is up", up > 0);
	}

	@Test
	public void readsMoreOutputThanAPipeHolds() throws Exception {
		// 150 veth pairs, up in a network namespace of their own, print about 120 KB. The reader
		// runs in a child JVM there, which prints how many interfaces it lists.
		String java = System.getProperty("java.home") + "/bin/java -cp "
				+ System.getProperty("java.class.path") + " " + getClass().getName();
		Process child = new ProcessBuilder("unshare", "-n", "sh", "-c", "for i in $(seq 150); do "
				+ "ip link add a$i type veth peer name b$i && ip link set a$i up && ip link set b$i up"
				+ " || exit 2; done; exec timeout 60 " + java).redirectErrorStream(true).start();
		String out = new String(child.getInputStream().readAllBytes()).trim();
		assertEquals(out, 0, child.waitFor());
		assertEquals("300", out);
	}

	/** The child JVM of the test above. */
	public static void main(String[] args) throws Exception {
		System.out.println(new SUSEIFConfigReader().getInterfaces().size());
	}

	private static String read(File net, String name) throws Exception {
		return new String(Files.readAllBytes(new File(net, name).toPath())).trim();
	}
}
