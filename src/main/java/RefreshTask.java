import java.util.TimerTask;

class RefreshTask extends TimerTask
{
    final LogoCanvas owner;
    
    private RefreshTask(LogoCanvas splashscreen)
    {
        this.owner = splashscreen;
    }
    
    public void run()
    {
        LogoCanvas.proceedFrom(this.owner);
    }

    RefreshTask(LogoCanvas splashscreen, RefreshTask marker)
    {
        this(splashscreen);
    }
}
