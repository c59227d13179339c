/*
 * Checks that FileDigest.md5 returns the expected uppercase hex digest for a small and a larger
 * temporary file, and null for a directory or a missing path.
 */
package org.garlelio;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileDigestTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void digestsFiles() throws Exception {
		final File abc = tmp.newFile();
		Files.write(abc.toPath(), "abc".getBytes("US-ASCII"));
		assertEquals("900150983CD24FB0D6963F7D28E17F72", FileDigest.md5(abc));

		// The byte cast wraps each index modulo 256, so the 3000 bytes repeat the pattern 0..255.
		final byte [] data = new byte[3000];
		for (int i = 0; i < data.length; i++) {
			data[i] = (byte) i;
		}
		final File big = tmp.newFile();
		Files.write(big.toPath(), data);
		assertEquals("241659BBC1D98D0B9B510038036FEF68", FileDigest.md5(big));
	}

	@Test
	public void nullForNonFiles() throws Exception {
		// The temporary root exists but is a directory.
		assertNull(FileDigest.md5(tmp.getRoot()));
		assertNull(FileDigest.md5(new File(tmp.getRoot(), "missing")));
	}

}
