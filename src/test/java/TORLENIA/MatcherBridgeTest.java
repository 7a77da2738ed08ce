/*
 * Runs MatcherBridge on the classpath resources source.ttl and target.ttl, checking the written
 * alignment files, main's res.rdf output and the working folders that canExecute leaves behind.
 */
package TORLENIA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import eu.sealsproject.platform.res.tool.api.ToolException;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

public class MatcherBridgeTest {

	MatcherBridge bridge = new MatcherBridge();
	URL s = getClass().getResource("/source.ttl");
	URL t = getClass().getResource("/target.ttl");

	/**
	 * The test passes only if a ToolException escapes, so the asserts must all hold before the
	 * three-argument call with a null third argument throws.
	 */
	@Test(expected = ToolException.class)
	public void align() throws Exception {
		String res = Files.readString(Path.of(bridge.align(s, t).toURI()));
		assertTrue(res.contains("'s:lung'/><entity2 rdf:resource='t:lung'"));
		// Three pieces after splitting means exactly two map cells.
		assertEquals(3, res.split("<map>").length);
		assertEquals(null, bridge.align(new URL("file:/none"), t));
		bridge.align(s, t, null);
	}

	@Test
	public void alignAML() throws Exception {
		assertEquals("target/aml.rdf", bridge.alignAML(s, t, "target/aml.rdf"));
		String rdf = Files.readString(Path.of("target/aml.rdf"));
		assertTrue(rdf.contains("t:heart") && !rdf.contains("t:lung"));
	}

	@Test
	public void main() throws Exception {
		// Target comes first here, so the expected cell has t:lung as entity1.
		MatcherBridge.main(new String[] {t.getPath(), s.getPath()});
		assertTrue(Files.readString(Path.of("res.rdf")).contains("'t:lung'/><entity2 rdf:resource='s:lung'"));
	}

	@Test
	public void canExecute() {
		assertTrue(bridge.canExecute() && new File("results").isDirectory() && new File("alignments").isDirectory());
	}
}
