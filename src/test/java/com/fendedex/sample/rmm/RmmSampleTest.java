/*
 * Each test launches sample main classes as child processes of the running JVM, then checks line
 * by line what they print and the codes they exit with. The start helper records every process in
 * started, and stopAll kills and waits for each one after every test, so a failed assertion or a
 * timeout leaves no sample running into later tests. readLine blocks, so the JUnit timeouts are
 * what end a test whose sample goes silent.
 */
package com.fendedex.sample.rmm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.DatagramSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;

// Starts the samples as the README does, each in a JVM of its own, and reads what they print.
public class RmmSampleTest
{
	/**
	 * Kept in start order, so the tests use index 0 for the first sample they start and index 1
	 * for the second.
	 */
	private final List<Process> started = new ArrayList<>();

	private BufferedReader start(String mainClass) throws IOException
	{
		// Runs the same Java installation as the test, with target/classes resolved against the
		// working directory. Stderr is merged into stdout, so errors show up in the one reader.
		Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", "target/classes", "com.fendedex.sample.rmm." + mainClass).redirectErrorStream(true).start();
		started.add(process);
		return new BufferedReader(new InputStreamReader(process.getInputStream()));
	}

	/**
	 * Returns every line read, up to and including the first one equal to last. It fails, listing
	 * the lines read so far, if output ends first.
	 */
	private static List<String> readUntil(BufferedReader in, String last) throws IOException
	{
		List<String> lines = new ArrayList<>();
		String line;
		do
		{
			line = in.readLine();
			assertNotNull("ended before " + last + ": " + lines, line);
			lines.add(line);
		}
		while (!line.equals(last));
		return lines;
	}

	@After
	public void stopAll() throws InterruptedException
	{
		for (Process process : started)
		{
			// waitFor makes sure each process has exited before the next test starts.
			process.destroyForcibly().waitFor();
		}
	}

	@Test(timeout = 90000)
	public void receiverPrintsAllFiftyMessagesOfRmmTxMCThenStopsOnEnter() throws Exception
	{
		BufferedReader rx = start("RmmRxMC");
		// The prompt shows that the receiver is running before the transmitter is started.
		assertEquals("***Press any key to stop Receiving messages and end execution", rx.readLine());
		BufferedReader tx = start("RmmTxMC");
		for (int n = 1; n <= 50; n++)
		{
			// For example, n = 3 expects "3This is a test messages #3 for 1st topic".
			assertEquals(n + "This is a test messages #" + n + " for 1st topic", rx.readLine());
		}
		// RmmTxMC sets no log listener, so it prints nothing.
		assertEquals(null, tx.readLine());
		assertEquals(0, started.get(1).waitFor());
		// Closing the receiver's stdin stands in for the key press that ends it.
		started.get(0).getOutputStream().close();
		assertEquals("***Sample execution completed.", rx.readLine());
		assertEquals(0, started.get(0).waitFor());
	}

	@Test(timeout = 30000)
	public void rmmTxMC2LogsAndSendsItsTopicBesideRmmTxMC() throws Exception
	{
		BufferedReader rx = start("RmmRxMC");
		// Skips the prompt.
		rx.readLine();
		start("RmmTxMC");
		assertEquals("1This is a test messages #1 for 1st topic", rx.readLine());
		BufferedReader tx2 = start("RmmTxMC2");
		List<String> received = readUntil(rx, "3This is a test messages #3 for 2nd topic");
		List<String> secondTopic = received.stream().filter(line -> line.endsWith("2nd topic")).collect(Collectors.toList());
		assertEquals(List.of("1This is a test messages #1 for 2nd topic", "2This is a test messages #2 for 2nd topic", "3This is a test messages #3 for 2nd topic"), secondTopic);
		// Lines of the 1st topic come between those of the 2nd.
		assertTrue(received.toString(), received.indexOf(secondTopic.get(0)) < received.size() - 3);
		List<String> sent = readUntil(tx2, "msg #2 sent");
		// Index 1 must be the topic-creation report. Its leading numbers and the word after "RMM:"
		// are matched by pattern, not by value.
		assertTrue(sent.toString(), sent.get(1).matches("\\d+ : \\d+ RMM:\\w+: topic SAMPLE_RMM_002 created for 239.1.2.3"));
		// Nothing else may be printed between that report and the third send report.
		assertEquals(List.of("msg #0 sent", "msg #1 sent", "msg #2 sent"), sent.subList(2, sent.size()));
	}

	@Test(timeout = 30000)
	public void receiverFailsWhenAnotherProgramHoldsThePort() throws Exception
	{
		// Port 34343 stays bound until the receiver's exit code has been checked.
		try (DatagramSocket holder = new DatagramSocket(34343))
		{
			BufferedReader rx = start("RmmRxMC");
			assertTrue(rx.readLine().matches("failed to init the receiver instance. Reason: \\d+"));
			assertEquals(255, started.get(0).waitFor());
		}
	}
}
