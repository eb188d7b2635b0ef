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

	private static String read(File net, String name) throws Exception {
		return new String(Files.readAllBytes(new File(net, name).toPath())).trim();
	}
}
