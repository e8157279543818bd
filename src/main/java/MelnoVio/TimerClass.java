/*
 * Timer task that checks one of five slots per tick through the shared index con.j. It asks
 * ConceptClass to generate in that slot only when the game has begun, the slot's player is marked
 * off screen and the slot's level flag is on.
 */
package MelnoVio;

import java.util.TimerTask;

class TimerClass extends TimerTask{

	ConceptClass con;
	int fireCounter = 0;
	int fireRange = 100;
	/**
	 * Only slots 0 to 2 are enabled, so slots 3 and 4 are visited but never generate.
	 */
	boolean [] level = {true,true,true,false,false};
	public TimerClass(ConceptClass con) {
		this.con = con;
	}
	public void run ()
	{
		
		if((con.PlayerClassObject[con.j].onGameScreen==0 ) && GameCanvas.beginGame){
			if(level[con.j])
			{
				System.out.println("CONDITION TRUE");
				con.generate(con.j);
			}

		}
		// Cycles j through 0 to 4.
		con.j++;
		if(con.j>4){
			con.j = 0;
		}
	}

}
