import java.util.TimerTask;

class BlinkTask extends TimerTask
{
    int cycleCount;
    final GameLevel owner;
    
    private BlinkTask(GameLevel gamescreen)
    {
        this.owner = gamescreen;
        this.cycleCount = 3;
    }
    
    public void run()
    {
        if (GameLevel.getGroupOneDone(this.owner)) {
            showThirdSprites();
             GameLevel.setGroupOneDone(this.owner, false);
        }
        if (GameLevel.getGroupTwoDone(this.owner)) {
            showSecondSprites();
             GameLevel.setGroupTwoDone(this.owner, false);
        }
        if (GameLevel.getGroupThreeDone(this.owner)) {
            showFirstSprites();
             GameLevel.setGroupThreeDone(this.owner, false);
        }
    }
    
    private void showFirstSprites()
    {
        for (int i = 0; i < 5; i++) {
            GameLevel.getCoconutsThree(this.owner)[i].setVisible(true);
        }
    }
    
    private void showSecondSprites()
    {
        for (int i = 0; i < 5; i++) {
            GameLevel.getCoconutsThree(this.owner)[i].setVisible(true);
        }
    }
    
    private void showThirdSprites()
    {
        for (int i = 0; i < 5; i++) {
            GameLevel.getCoconutsTwo(this.owner)[i].setVisible(true);
        }
    }

    BlinkTask(GameLevel gamescreen, BlinkTask marker)
    {
        this(gamescreen);
    }
}
