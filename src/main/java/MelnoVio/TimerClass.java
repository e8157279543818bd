package MelnoVio;

import java.util.TimerTask;

class TimerClass extends TimerTask{

	ConceptClass lc;
	int fireCounter = 0;
	int fireRange = 100;
	boolean [] level = {true,true,true,false,false};
	public TimerClass(ConceptClass lc) {
		this.lc = lc;
	}
	public void run ()
	{
		
		// Spawns a player for slot j only when it is off-screen, the game is running and its level
		// flag is set. The flags leave slots 3 and 4 switched off.
		if((lc.PlayerClassObject[lc.j].onGameScreen==0 ) && GameCanvas.beginGame){
			if(level[lc.j])
			{
				System.out.println("CONDITION TRUE");
				lc.generate(lc.j);
			}

		}
		// Cycles j through 0 to 4.
		lc.j++;
		if(lc.j>4){
			lc.j = 0;
		}
	}

}
