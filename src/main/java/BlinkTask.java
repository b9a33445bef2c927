/*
 * Timer task that polls three completion flags on a GameLevel through its static accessors. For
 * each flag it finds set, it makes a row of five coconut sprites visible and then clears the flag,
 * so each completion reveals its row once.
 */
import java.util.TimerTask;

class BlinkTask extends TimerTask
{
    int cycleCount;
    final GameLevel owner;
    
    BlinkTask(GameLevel gamescreen)
    {
        this.owner = gamescreen;
        this.cycleCount = 3;
    }
    
    public void run()
    {
        // The three checks are independent, so several groups finishing between two runs are all
        // handled in the same run. Each flag is reset only after its sprites are shown.
        if (GameLevel.getGroupOneDone(this.owner)) {
            showAfterGroupOne();
             GameLevel.setGroupOneDone(this.owner, false);
        }
        if (GameLevel.getGroupTwoDone(this.owner)) {
            showAfterGroupTwo();
             GameLevel.setGroupTwoDone(this.owner, false);
        }
        if (GameLevel.getGroupThreeDone(this.owner)) {
            showAfterGroupThree();
             GameLevel.setGroupThreeDone(this.owner, false);
        }
    }
    
    private void showAfterGroupThree()
    {
        for (int i = 0; i < 5; i++) {
            GameLevel.getCoconutsThree(this.owner)[i].setVisible(true);
        }
    }
    
    private void showAfterGroupTwo()
    {
        for (int i = 0; i < 5; i++) {
            GameLevel.getCoconutsThree(this.owner)[i].setVisible(true);
        }
    }
    
    private void showAfterGroupOne()
    {
        for (int i = 0; i < 5; i++) {
            GameLevel.getCoconutsTwo(this.owner)[i].setVisible(true);
        }
    }
}
