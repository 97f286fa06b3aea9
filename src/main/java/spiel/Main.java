/*
 * With the arguments "train N" it starts OmegaStop training for N; otherwise it prints each move
 * and board of one game and then White's result.
 */
package spiel;

import AI.MonteCarlo;
import AI.OmegaStop;

/**
 * Start: one game of OmegaStop (White) against MonteCarlo (Black), or with "train N" training.
 */
public class Main {
	public static void main(String[] args) {
		if(args.length>1&&args[0].equals("train")) OmegaStop.train(Integer.parseInt(args[1]));
		else System.out.println(new Partie(new OmegaStop(2,0.1,1),new MonteCarlo(500,10),true).play(200,new Brett()));
	}
}
