/*
 * Tests the board rules, whole games, both search players, saving and the program start. zieh
 * replays space-separated moves from the opening position, with the colours alternating from
 * White. narr is one move from the fool's mate and schaefer one move from the scholar's mate.
 * start and train run Main in a separate JVM from target/classes, so the classes must be built
 * first.
 */
package spiel;

import static org.junit.Assert.*;
import static spiel.Figur.Farbe.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import AI.MonteCarlo;
import AI.OmegaStop;
import spiel.er.Rando;

/**
 * Tests of the board's rules, a game, the players and the start.
 */
public class SchachTest {
	@Rule
	public TemporaryFolder tmp=new TemporaryFolder();
	String cp=new File("target/classes").getAbsolutePath();
	String narr="f2f3 e7e5 g2g4";
	String schaefer="e2e4 e7e5 f1c4 b8c6 d1h5 g8f6";
	static Brett zieh(String züge) {
		Brett b=new Brett();
		Figur.Farbe farbe=WEISS;
		for(String z:züge.split(" ")) {
			// Moves are matched against the legal moves by their text, so an illegal or mistyped
			// move fails at get().
			b.ziehe(b.giballeZüge(farbe).stream().filter(s->s.toString().equals(z)).findFirst().get());
			farbe=farbe.getOther();
		}
		return b;
	}
	@Test
	public void brett() {
		Brett b=new Brett();
		// Makes a move on a copy, then checks that the original board is unchanged.
		new Brett(b).ziehe(b.giballeZüge(WEISS).get(0));
		assertEquals(new Brett().toString(),b.toString());
		assertEquals(20,b.giballeZüge(SCHWARZ).size());
		assertEquals(4,b.AnzahlZüge(WEISS,Figur.Art.SPRINGER));
		// The promoting pawn becomes a queen, so White's material is 39-1+9=47.
		assertEquals(47,zieh("h2h4 g7g5 h4g5 f8g7 g5g6 b7b6 g6h7 b6b5 h7g8").score(WEISS));
		assertEquals(0,zieh(narr+" d8h4").isOver(WEISS),0);
		assertEquals(0.5,zieh("e2e3 a7a5 d1h5 a8a6 h5a5 h7h5 h2h4 a6h6 a5c7 f7f6 c7d7 e8f7 d7b7 d8d3 b7b8 d3h7 b8c8 f7g6 c8e6").isOver(SCHWARZ),0);
	}
	@Test
	public void partie() {
		assertEquals(0,new Partie(new Rando(),new Rando(),false).play(9,zieh(narr+" d8h4")),0);
		assertEquals(0.5,new Partie(new Rando(),new Rando(),false).play(0,new Brett()),0);
	}
	@Test
	public void omegaStop() {
		assertEquals("d8h4",new OmegaStop(1,0,1).ziehe(zieh(narr),SCHWARZ).toString());
		assertEquals(1,new Partie(new OmegaStop(1,0,1),new Rando(),false).play(1,zieh(schaefer)),0);
		// Each of these queen captures loses the queen to a recapture two half-moves deep.
		assertFalse(new OmegaStop(2,0,1).ziehe(zieh("e2e4 e7e5 d1h5 b8c6"),WEISS).toString().matches("h5(e5|f7|h7)"));
	}
	@Test
	public void save() throws Exception {
		String run=tmp.getRoot()+"/run";
		new File(run+"0").mkdir();
		new OmegaStop(1,1,2).save(run,"w",true,true);
		new OmegaStop(1,1,2).save(run,"w",false,true);
		assertTrue(new File(run+"1/w0").exists());
		assertEquals("6\n[1.0, 2.0, 0.0, 0.0, 0.0, 0.0]\n",Files.readString(Path.of(run+"1/w1")));
	}
	@Test
	public void monteCarlo() {
		assertEquals("d8h4",new MonteCarlo(500,10).ziehe(zieh(narr),SCHWARZ).toString());
		assertEquals("h5f7",new MonteCarlo(500,10).ziehe(zieh(schaefer),WEISS).toString());
		MonteCarlo mc=new MonteCarlo(50,10);
		new Partie(new Rando(),mc,false).play(40,new Brett());
		new Partie(mc,mc,false).play(40,new Brett());
	}
	@Test
	public void start() throws Exception {
		Process p=new ProcessBuilder("java","-cp",cp,"spiel.Main").start();
		// The 14 bytes are the first move, a newline and rank 8 of the board, with Black in
		// lowercase.
		assertTrue(new String(p.getInputStream().readNBytes(14)).matches("[a-h][1-8][a-h][1-8]\ntsldklst\n"));
		p.destroy();
	}
	@Test
	public void train() throws Exception {
		Process p=new ProcessBuilder("java","-cp",cp,"spiel.Main","train","2").directory(tmp.getRoot()).start();
		File w=new File(tmp.getRoot(),"run0/weights1");
		// Waits up to 1200 times 100 ms, that is 120 s, for the file to appear.
		for(int i=0;i<1200&&!w.exists();i++)
			Thread.sleep(100);
		p.destroy();
		assertTrue(w.exists());
	}
}
