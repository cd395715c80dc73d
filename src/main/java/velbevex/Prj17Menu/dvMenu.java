/*
 * Loads and lays out the menu's bitmaps at a size tied to the screen height. It draws the menu,
 * settings, about and loading screens onto a Canvas the caller supplies, plays the menu music and
 * a click sound, and animates button presses and two butterflies. The constructor runs
 * inicialization once, which decodes and scales every resource, computes the button positions and
 * builds one Matrix per button; the draw, hit-test and animation methods all read those positions
 * afterwards. The animation methods advance one step per call and share the step counter kol, so
 * only one should run at a time; when one finishes it writes menuStatus and ismenu, which the
 * caller reads to switch screens. The butterfly methods turn elapsed time into a point on a
 * straight line bent by a half ellipse, writing babochkaX/Y or babochkaX2/Y2, and drawBabochka or
 * drawBabochkaDubl then draw the frame for that time.
 */
package velbevex.Prj17Menu;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;

public class dvMenu
{

    /**
     * Click sound, played at most once per press because of the mysoundrepeat latch in
     * butSoundPlay and butSoundPlay2.
     */
    public MediaPlayer ButSound2; //звук
    /**
     * Loops at volume 0.8 and is started and paused together with muzMenu by muzMenuPlay.
     */
    public MediaPlayer muzGameFonDubl; //плейер для дубля мелодии

    public Bitmap picBabochka1; // кадры движения бабочки
    public Bitmap picBabochka1a; //дубль бабочки для анимации дубля
    public Bitmap picBabochka2;
    public Bitmap picBabochka2a;
    public Bitmap picBabochka3;
    public Bitmap picBabochka3a;
    public int babochkaState = -1;
    public int babochkaState2 = -1;

   /**
    * Top-left drawing position of the first butterfly, in pixels, written by sdvigForTimeBabochka,
    * sdvigForTimeBabochkaDublRevers and the Obolochka and Obolochka2Revers wrappers.
    */
   public float babochkaX=0;
   public float babochkaY=0;
   /**
    * Position of the second butterfly, written by sdvigForTimeBabochkaRevers,
    * sdvigForTimeBabochkaDubl and the ObolochkaRevers and Obolochka2 wrappers.
    */
   public float babochkaX2=0;
   public float babochkaY2=0;

    public Bitmap  loadRus;
    private Bitmap  bitFon;
    private Bitmap bitGame; //кнопка играть
    private Bitmap bitSettings; //кнопка настроек
    private Bitmap bitName; //заголовок в меню
    private Bitmap bitButLeft; //кнопка на стрелочку в новном меню
    private Bitmap bitMusicOff; //кнопки в меню настроек
    private Bitmap bitMusicOn;
    private Bitmap bitSoundOff;
    private Bitmap bitSoundOn;
    private MediaPlayer muzMenu; //мелодия меню
    private SurfaceHolder holder; //передаются данные из главного класса по отображению экрана и drawcanvas
    private Paint pp;
    /**
     * The index is the digit value, so any number drawn with it must first be split into single
     * digits from 0 to 9.
     */
    private Bitmap[] bitNum = new Bitmap[10]  ; //картинки для цифрочек
    /**
     * Top-left corners in screen pixels, set in inicialization; xGame/yGame and
     * xSettings/ySettings are replaced with the animated corner when scaleButGame or scaleButSett
     * finishes.
     */
    private int yName = 0, yGame = 0, xGame = 0, xSettings = 0, ySettings = 0, yButLeft=0, xButLeft=0;
    private int xMusic=0, yMusic=0, xSound=0, ySound=0; //переменные с координатами кнопок
    /**
     * On-screen size of the play button. It serves as the hit box for both the play and settings
     * buttons, and the grow and shrink animations change it step by step.
     */
    private float butGameW = 0, butGameH = 0;
   private float tempbutGameW, tempbutGameH;
    /**
     * Scale factors relative to an 800-pixel-high screen, so with heightMenu 1200 kGame becomes
     * 0.7 * 1.5 = 1.05.
     */
    private float kName = 1, kGame = 1, kSett=1, kSett2=1;
   Resources resources2;
    private Context context;
    private int ismenu = 0; //статус главного меню в игре
    public int menuStatus = 0; // статус меню
    /**
     * Step counter shared by scaleButGame, scaleButSett and scaleButToch; each resets it to 0 when
     * its animation ends.
     */
    int kol = 0; //кол-во шагов скалирования
    /**
     * Number of steps for the grow, shrink and regrow phases of the two menu-button animations.
     */
    private int maxkol = 0, maxkol2 = 0, maxkol3 = 0; //кол-во шагов скалирования
    /**
     * Full-screen rectangle that drawSettings2 fills with translucent black to dim the background.
     */
    private Rect settingsRect;
    private Paint settingsPaint;
    private Matrix matrGame, matrSett; //общие
    private int xAboutGame=0, yAboutGame=0;

    private float xpred=0, ypred=0, xnew=0, ynew=0; //промежуточные переменные для скалирования кнопок
    /**
     * Set to 30 near the end of the grow phase and at the start of every scaleButToch press; only
     * scaleButGame puts it back to 5.
     */
    public long speed = 5; //скорость скалирования кнопок
    /**
     * Second scale factor for digits, medals and labels: heightMenu * 0.4 / 320, so an 800-pixel
     * screen gives 1.0 and a 1200-pixel screen 1.5.
     */
    private float knum = 1;

    /**
     * Every resource is loaded here, so MenuActivity.widthMenu and heightMenu must already hold
     * the screen size.
     */
    public dvMenu(SurfaceHolder holder, Resources resources, Context context)
    {
        this.holder = holder;
        this.context = context;
        inicialization(resources);
    }

    /**
     * All sizes come from kf = heightMenu / 800; for example, heightMenu 1200 gives kf 1.5, kName
     * 1.8 and kGame 1.05.
     */
    public void inicialization(Resources resources)
    {
        resources2=resources;
        float kf = MenuActivity.heightMenu / 800f;
        kName = 1.2f*kf;
        kGame = 0.7f*kf;
        kSett = 1.0f*kf;
        kSett2 = 1.0f*kf;
        // The background is stretched to the exact screen size, with no regard for its aspect
        // ratio.
        bitFon = BitmapFactory.decodeResource(resources, R.drawable.zastavka);
        bitFon = Bitmap.createScaledBitmap(bitFon, MenuActivity.widthMenu, MenuActivity.heightMenu, true);
        bitGame = BitmapFactory.decodeResource(resources, R.drawable.play);
        bitSettings = BitmapFactory.decodeResource(resources, R.drawable.setup);
        bitName = BitmapFactory.decodeResource(resources, R.drawable.name);
        // The title is rescaled now so that yName can use its final height; the play and settings
        // bitmaps stay at source size and are scaled only through their matrices.
        bitName = Bitmap.createScaledBitmap(bitName, (int)(bitName.getWidth() * kName), (int)(bitName.getHeight() * kName), true);
        bitButLeft =  BitmapFactory.decodeResource(resources, R.drawable.buttleft);
        bitMusicOff =  BitmapFactory.decodeResource(resources, R.drawable.musicoff);
        bitMusicOn =  BitmapFactory.decodeResource(resources, R.drawable.musicon);
        bitSoundOff =  BitmapFactory.decodeResource(resources, R.drawable.soundoff);
        bitSoundOn =  BitmapFactory.decodeResource(resources, R.drawable.soundon);
        bitNum[0] = BitmapFactory.decodeResource(resources, R.drawable.num0);
        bitNum[1] = BitmapFactory.decodeResource(resources, R.drawable.num1);
        bitNum[2] = BitmapFactory.decodeResource(resources, R.drawable.num2);
        bitNum[3] = BitmapFactory.decodeResource(resources, R.drawable.num3);
        bitNum[4] = BitmapFactory.decodeResource(resources, R.drawable.num4);
        bitNum[5] = BitmapFactory.decodeResource(resources, R.drawable.num5);
        bitNum[6] = BitmapFactory.decodeResource(resources, R.drawable.num6);
        bitNum[7] = BitmapFactory.decodeResource(resources, R.drawable.num7);
        bitNum[8] = BitmapFactory.decodeResource(resources, R.drawable.num8);
        bitNum[9] = BitmapFactory.decodeResource(resources, R.drawable.num9);
        bitPers = BitmapFactory.decodeResource(resources, R.drawable.bitpersent);
        recordRus = BitmapFactory.decodeResource(resources, R.drawable.recordrus);
        urovRus = BitmapFactory.decodeResource(resources, R.drawable.urrus);
        loadRus = BitmapFactory.decodeResource(resources, R.drawable.loadrus);
        // The loading label follows kf, while digits and other labels follow knum further down.
        loadRus = Bitmap.createScaledBitmap(loadRus, (int)(loadRus.getWidth()*kf), (int)(loadRus.getHeight()*kf), true);
        // The bottom of the title sits on the horizontal midline and the top of the play button
        // starts there.
        yName = (int)(MenuActivity.heightMenu/2f - bitName.getHeight());
        yGame = (int)(MenuActivity.heightMenu/2f);
        // The settings button sits 1.3 scaled play heights below the play top; a 200-pixel play
        // bitmap with kGame 0.7 is 140 pixels tall, so the gap is 182.
        ySettings = yGame + (int)(bitGame.getHeight()*kGame*1.3f);
        xGame = MenuActivity.widthMenu/2 - (int)(bitGame.getWidth()*kGame/2f);
        // Aligns the right edge of the settings button with the right edge of the play button.
        xSettings =  xGame+ (int)(bitGame.getWidth()*kGame) -  (int)(bitSettings.getWidth()*kGame);
        xMusic = (int)(MenuActivity.widthMenu/2 - (bitMusicOn.getWidth()/2 * kSett));
        // The music button goes under the sound button: below the sound top by 0.4 of a music
        // height plus half a sound height. getHeight()/2 is integer division and runs before the
        // multiply.
        yMusic = (int)(MenuActivity.heightMenu/2f - (bitMusicOn.getHeight()/2 * kSett2)) + (int)(bitMusicOn.getHeight()*0.4f * kSett2)
                + (int)(bitSoundOn.getHeight()/2 * kSett2);
        xSound = xMusic;
        ySound = (int)(MenuActivity.heightMenu/2f - bitMusicOn.getHeight()/2 * kSett2);
        // Back arrow sits in the bottom-left corner with a margin of 5 * kSett on each side.
        xButLeft = (int)(5 * kSett);
        yButLeft = (int)(MenuActivity.heightMenu - bitButLeft.getHeight() * kSett - 5* kSett);
        maxkol = 10;
        maxkol2 = 5;
        maxkol3 = 2;
        // xpred/ypred follow the animated top-left corner of the play button through scaleButGame.
        xpred = xGame;
        ypred = yGame;
        matrGame = new Matrix();
        matrSett = new Matrix();
        matrbitAboutGame = new Matrix();
        matrbitSound = new Matrix();
        matrbitMusic = new Matrix();
        matrbitButLeft = new Matrix();
        // Scale first, then translate, so each bitmap is scaled about its own origin and then
        // placed with its top-left at the stored position; the animations later prepend scales and
        // append shifts to these same matrices.
        matrGame.preScale(kGame, kGame); //скалирование
        matrSett.preScale(kGame, kGame); //скалирование
        matrGame.postTranslate(xGame, yGame); //перемещение
        matrSett.postTranslate(xSettings, ySettings); //перемещение
        matrbitAboutGame.preScale(kSett, kSett); //скалирование
        matrbitAboutGame.postTranslate(xAboutGame, yAboutGame); //перемещение
        matrbitSound.preScale(kSett, kSett); //скалирование
        matrbitSound.postTranslate(xSound, ySound); //перемещение
        matrbitMusic.preScale(kSett, kSett); //скалирование
        matrbitMusic.postTranslate(xMusic, yMusic); //перемещение
        matrbitButLeft.preScale(kSett, kSett); //скалирование
        matrbitButLeft.postTranslate(xButLeft, yButLeft); //перемещение
        // Hit box of the play button at rest, also used for the settings button.
        butGameW =  (bitGame.getWidth()*kGame);
        butGameH = (bitGame.getHeight()*kGame);
        settingsRect = new Rect(0,0, MenuActivity.widthMenu,  MenuActivity.heightMenu);
        settingsPaint = new Paint();

        // Digits are rescaled in place, so bitNum holds only the screen-sized copies after this
        // loop.
        knum = MenuActivity.heightMenu * 0.4f  / 320f;
        for (int i = 0; i < bitNum.length; i++)
        {
            bitNum[i] = Bitmap.createScaledBitmap(bitNum[i],
                    (int) (bitNum[i].getWidth() * knum),
                    (int) (bitNum[i].getHeight() * knum), true);
        }

        picMedal = BitmapFactory.decodeResource(resources, R.drawable.medal);
        picMedal = Bitmap.createScaledBitmap(picMedal,
                (int) (picMedal.getWidth() * knum),
                (int) (picMedal.getHeight() * knum), true);

        bitPers = Bitmap.createScaledBitmap(bitPers,
                (int) (bitPers.getWidth() * knum),
                (int) (bitPers.getHeight() * knum), true);

        recordRus = Bitmap.createScaledBitmap(recordRus,
                (int) (recordRus.getWidth() * knum),
                (int) (recordRus.getHeight() * knum), true);
        urovRus = Bitmap.createScaledBitmap(urovRus,
                (int) (urovRus.getWidth() * knum),
                (int) (urovRus.getHeight() * knum), true);
        // Leaves room right of the record label for about three digit widths, less 0.3 of one,
        // since two-digit numbers overlap by half a digit.
        xRec = MenuActivity.widthMenu - recordRus.getWidth() - bitNum[0].getWidth() * 3 + (int)(0.3f*bitNum[0].getWidth());
        // Puts the record label above the bottom medal row, with a 10 * knum gap and half a label
        // height spare; the level label goes directly above it.
        yRec = (int)(MenuActivity.heightMenu - picMedal.getHeight() - 10f * knum - 1.5f*recordRus.getHeight());
        yUrov =  yRec - urovRus.getHeight();

        // MediaPlayer.create returns an already prepared player, so start can be called on it
        // straight away.
        muzMenu = MediaPlayer.create(context, R.raw.russkayabarinya);
        muzMenu.setLooping(true); //музыка на повторе
        pp= new Paint();
        pp.setColor(Color.BLACK);
        ButSound2 = MediaPlayer.create(context, R.raw.menubutton);
        muzGameFonDubl = MediaPlayer.create(context, R.raw.musfondubl); //медиплейер дубль
        muzGameFonDubl.setLooping(true);  //задаем повторения
        // The menu tune plays at half volume under the second tune at 0.8.
        muzMenu.setVolume(0.5f, 0.5f);
        muzGameFonDubl.setVolume(0.8f, 0.8f);
        paintProzr = new Paint();
        // Alpha 180 out of 255 makes the butterflies partly transparent.
        paintProzr.setAlpha(180);
    }

    private Paint paintProzr;

    private Bitmap  picMedal;
    private Bitmap  bitPers;
    private Bitmap recordRus;
    private Bitmap urovRus;
    /**
     * xRec is the shared left edge of both labels; yRec and yUrov are their tops.
     */
    private int xRec=0, yRec=0, yUrov=0;
    /**
     * After reset each player is back in the idle state and needs a new data source and prepare
     * before it can play again.
     */
    public void muzReset(){
        muzMenu.reset();
        ButSound2.reset();
        muzGameFonDubl.reset();
    }
    /**
     * Only a player that is not playing is rewound, so a paused tune restarts from the beginning,
     * while calling this during playback leaves the position alone; with music off both tunes are
     * paused.
     */
    public void muzMenuPlay() {
        if (BaseActivity.MusicOn == true)
        {
            if (muzMenu.isPlaying() == false)
                muzMenu.seekTo(0);
            if (muzGameFonDubl.isPlaying() == false)
                muzGameFonDubl.seekTo(0);
            muzMenu.start();
            muzGameFonDubl.start();
        }
        else
        {
            if (muzMenu.isPlaying() == true)
                muzMenu.pause();
            if (muzGameFonDubl.isPlaying() == true)
                muzGameFonDubl.pause();
        }
    }


    boolean mysoundrepeat =false;
    boolean actmove =false;
    /**
     * Plays from the start only while the latch is open, then closes it, so repeated calls during
     * one press make one click until mySoundRep reopens it.
     */
    public void butSoundPlay() {
        if (BaseActivity.SoundOn == true)
        {
            if (mysoundrepeat ==false)
            {
                ButSound2.seekTo(0);
                ButSound2.start();

            }
            mysoundrepeat = true;
        }
    }
    /**
     * Same latch, but at volume 0.01; the low volume stays on the player until mySoundRep restores
     * it.
     */
    public void butSoundPlay2() {
        if (BaseActivity.SoundOn == true)
        {
            if (mysoundrepeat ==false)
            {
                ButSound2.setVolume(0.01f,0.01f );
                ButSound2.seekTo(0);
                ButSound2.start();

            }
            mysoundrepeat = true;
        }
    }
    /**
     * Reopens the click latch and restores full volume; scaleButToch calls it when a press
     * finishes with actmove true.
     */
    public void mySoundRep() {

        mysoundrepeat = false;
        ButSound2.setVolume(1f, 1f);

    }
    /**
     * Pausing keeps the position, but both play methods seek to 0 before starting, so the next
     * click still starts from the beginning.
     */
    public void butSoundStop() {
        if (ButSound2.isPlaying() ==true)
            ButSound2.pause();
    }
    public void muzMenuPause() {
        if (muzMenu.isPlaying() == true)
        muzMenu.pause();
    }
    public void muzMenuPause2() {
        if (muzGameFonDubl.isPlaying()== true)
            muzGameFonDubl.pause();
    }
    /**
     * A stopped MediaPlayer has to be prepared again before start can play it.
     */
    public void muzMenuStop() {
        muzMenu.stop();
    }
    public void muzMenuStop2() {
        muzGameFonDubl.stop();
    }

    /**
     * Rebinds the holder and context without reloading any bitmap; the holder is the lock that
     * drawLoading synchronizes on.
     */
    public void dvMenu2(SurfaceHolder holder, Context context)
    {
        this.holder = holder;
        this.context = context;
    }

    public int getIsMenu() { return ismenu; }

    public void setIsMenu(int val) { ismenu = val; }
    /**
     * While true and actmove is false, scaleButToch holds the button in its shrunk state.
     */
    private boolean DownUp = false;
    public boolean getDownUp() { return DownUp; }
    public void setDownUp(boolean val) { DownUp  = val;  }
    /**
     * Draws the record and last level as one or two digits right of their labels; for example, 47
     * splits into tens 4 and units 7. The units digit is shifted by only half a digit width, so
     * the two overlap, and values of 100 or more draw no digits.
     */
    public void DrawRatingAndLevel(Canvas canvas)
    {
        if (BaseActivity.recordDefault < 10)
        {
            canvas.drawBitmap(bitNum[BaseActivity.recordDefault], xRec + recordRus.getWidth(), yRec+recordRus.getHeight()/6, null);
        }
        else if (BaseActivity.recordDefault < 100)
        {
            int mod10 = BaseActivity.recordDefault % 10;
            int zel  =(BaseActivity.recordDefault - mod10 ) / 10;
            canvas.drawBitmap(bitNum[zel], xRec + recordRus.getWidth(), yRec+recordRus.getHeight()/6, null);
            canvas.drawBitmap(bitNum[mod10], xRec + recordRus.getWidth() + bitNum[mod10].getWidth()/2, yRec+ recordRus.getHeight()/6, null);

        }


        if (BaseActivity.lastLevel < 10)
        {
            canvas.drawBitmap(bitNum[BaseActivity.lastLevel], xRec + urovRus.getWidth(), yUrov+ urovRus.getHeight()/6, null);

        }
        else if (BaseActivity.lastLevel < 100)
        {
            int mod10 = BaseActivity.lastLevel % 10;
            int zel  =(BaseActivity.lastLevel - mod10 ) / 10;
            canvas.drawBitmap(bitNum[zel], xRec + urovRus.getWidth(), yUrov + urovRus.getHeight()/6, null);
            canvas.drawBitmap(bitNum[mod10], xRec + urovRus.getWidth() + bitNum[mod10].getWidth()/2, yUrov + urovRus.getHeight()/6, null);

        }

    }

    /**
     * Full-screen background, drawn at the origin because it was scaled to the screen size.
     */
    public void drawFon(Canvas canvas)
    {
        canvas.drawBitmap(bitFon,0, 0 , null);
    }


    /**
     * Draws the same layers as drawFon2.
     */
    public void drawFon2tmp(Canvas canvas)
    {
        doDrawMedal(canvas);
        canvas.drawBitmap(bitName, MenuActivity.widthMenu/2 - bitName.getWidth()/2, yName , null);
        canvas.drawBitmap(recordRus, xRec, yRec , null);
        canvas.drawBitmap(urovRus, xRec, yUrov , null);
        DrawRatingAndLevel( canvas);
    }

    /**
     * Draws the bottom medal row, the centred title and the two labels, then the numbers beside
     * the labels.
     */
    public void drawFon2(Canvas canvas)
    {
        doDrawMedal(canvas);
        canvas.drawBitmap(bitName, MenuActivity.widthMenu/2 - bitName.getWidth()/2, yName , null);
        canvas.drawBitmap(recordRus, xRec, yRec , null);
        canvas.drawBitmap(urovRus, xRec, yUrov , null);
        DrawRatingAndLevel( canvas);
    }

    public void drawButGame(Canvas canvas)
    {
        canvas.drawBitmap(bitGame, matrGame, null);
    }
    public void drawButSettings(Canvas canvas)
    {
        canvas.drawBitmap(bitSettings, matrSett, null);
    }
    /**
     * Background for the settings screen; drawSettings2 draws the dimming layer and the buttons
     * over it.
     */
    public void drawSettings(Canvas canvas)
    {
        canvas.drawBitmap(bitFon,0,0, null);
    }
    public void drawSettings2(Canvas canvas)
    {
        // Alpha 126 of 255 dims the background to about half.
        settingsPaint.setColor(Color.BLACK);
        settingsPaint.setAlpha(126);
        canvas.drawRect(settingsRect, settingsPaint);

        // The icons follow the current flags, so a toggle made by scaleButSoundTochObol or
        // scaleButMusicTochObol shows on the next frame.
        if (BaseActivity.SoundOn == true)
            canvas.drawBitmap(bitSoundOn, matrbitSound, null);
        else canvas.drawBitmap(bitSoundOff, matrbitSound, null);
        if (BaseActivity.MusicOn == true)
            canvas.drawBitmap(bitMusicOn, matrbitMusic, null);
        else canvas.drawBitmap(bitMusicOff, matrbitMusic, null);

        canvas.drawBitmap(bitButLeft, matrbitButLeft, null);
    }

    public void drawAbout(Canvas canvas) {
        canvas.drawBitmap(bitFon,0,0,null);
    }

    /**
     * The about screen draws only the back arrow over the background from drawAbout.
     */
    public void drawAbout2(Canvas canvas)
    {
        canvas.drawBitmap(bitButLeft, matrbitButLeft, null);
    }

    public void setStatus(int val) {menuStatus = val;}
    public int getStatus() { return  menuStatus; }
    /**
     * Strict comparisons leave the edges out. It reads xGame and butGameW as they are now, and the
     * play animation changes both.
     */
    public boolean isGetPointGame(float x, float y) {
        return ((x > xGame)
                && (x < xGame + butGameW)
                && (y > yGame)
                && (y < yGame + butGameH));}

    /**
     * Uses the play button's size butGameW/H as the settings hit box.
     */
    public boolean isGetPointSettings(float x, float y) {
        return ((x > xSettings)
                && (x < xSettings + butGameW)
                && (y > ySettings)
                && (y < ySettings + butGameH));}
    /**
     * Hit boxes for the settings-screen buttons multiply the source bitmap size by kSett, matching
     * the scale in their matrices.
     */
    public boolean isGetPointButLeft(float x, float y) {
        return ((x > xButLeft)
                && (x < xButLeft + bitButLeft.getWidth() * kSett)
                && (y > yButLeft)
                && (y < yButLeft + bitButLeft.getHeight() * kSett));}
    public boolean isGetPointButSound(float x, float y) {
        return ((x > xSound)
                && (x < xSound + bitSoundOn.getWidth() * kSett)
                && (y > ySound)
                && (y < ySound + bitSoundOn.getHeight() * kSett));}
    public boolean isGetPointButMusic(float x, float y) {
        return ((x > xMusic)
                && (x < xMusic + bitMusicOn.getWidth() * kSett)
                && (y > yMusic)
                && (y < yMusic + bitMusicOn.getHeight() * kSett));}

    public Context getcontextMy() { return context; }

    /**
     * Each call is one frame: 40 idle calls, 10 steps growing by 5%, 5 shrinking by 5% and 2
     * growing again, then a closing call at kol 57 that sets menuStatus to 1.
     */
    public void scaleButGame()  //анимация скалированчика
    {
        // The first 40 calls only count up and act as a delay before the button moves.
        if (kol < 10*4)
        {
            kol++;
        }
        else  if (kol < maxkol + (10*4))
        {
            // Grows by 5% and shifts back by half the growth so the centre stays put; for example,
            // width 200 becomes 210 and the button moves 5 pixels left.
            matrGame.preScale(1.05f, 1.05f);
            xnew = butGameW;
            ynew = butGameH;
            butGameW = butGameW * 1.05f;
            butGameH = butGameH * 1.05f;
            kol++;
            xpred -=(butGameW - xnew)/2f;
            ypred -=(butGameH - ynew)/2f;
            matrGame.postTranslate(-(butGameW - xnew)/2f, -(butGameH - ynew)/2f);
            // kol has already been incremented, so this fires on the call that makes it 49, the
            // last grow step.
            if (kol == maxkol + (10*4) - 1)
                speed = 30;
        }
        else  if (kol < maxkol + (10*4) + maxkol2)
        {
            // Shrinks by 5% and shifts forward by half the loss, again keeping the centre fixed.
            matrGame.preScale(0.95f, 0.95f);
            xnew = butGameW;
            ynew = butGameH;
            butGameW = butGameW *  0.95f;
            butGameH = butGameH * 0.95f;
            kol++;
            xpred +=(xnew - butGameW)/2f;
            ypred +=  (ynew - butGameH)/2f;
            matrGame.postTranslate((xnew - butGameW)/2f, (ynew - butGameH)/2f);
        }
        else  if (kol < maxkol + (10*4) + maxkol2 + maxkol3)
        {
            matrGame.preScale(1.05f, 1.05f);
            xnew = butGameW;
            ynew = butGameH;
            butGameW = butGameW * 1.05f;
            butGameH = butGameH * 1.05f;
            kol++;
            xpred -=(butGameW - xnew)/2f;
            ypred -=(butGameH - ynew)/2f;
            matrGame.postTranslate(-(butGameW - xnew)/2f, -(butGameH - ynew)/2f);
        }
        else
        {

            // The matrix keeps a net scale of 1.05^12 * 0.95^5, about 1.39, while the hit box
            // returns to the rest size. xpred/ypred are then loaded with the settings corner,
            // which scaleButSett goes on to track.
            kol = 0;
            butGameW =  (bitGame.getWidth()*kGame);
            butGameH = (bitGame.getHeight()*kGame);

            menuStatus = 1;
            speed = 5;
            xGame = (int)xpred; yGame = (int)ypred;
            xpred = xSettings;
            ypred = ySettings;
        }
    }



    /**
     * Same grow-shrink-grow pattern with no idle delay: steps 0-9 grow, 10-14 shrink, 15-16 grow,
     * and the call at kol 17 sets menuStatus -1 and ismenu 1. It takes its size and corner from
     * butGameW/H and xpred/ypred as scaleButGame left them.
     */
    public void scaleButSett()  //анимация скалированчика для Settings
    {

        if (kol < maxkol )
        {
            matrSett.preScale(1.05f, 1.05f);
            xnew = butGameW;
            ynew = butGameH;
            butGameW = butGameW * 1.05f;
            butGameH = butGameH * 1.05f;
            kol++;
            xpred -=(butGameW - xnew)/2f;
            ypred -=(butGameH - ynew)/2f;
            matrSett.postTranslate(-(butGameW - xnew)/2f, -(butGameH - ynew)/2f);
            if (kol == maxkol-1)
                speed = 30;
        }
        else  if (kol < maxkol + maxkol2)
        {
            matrSett.preScale(0.95f, 0.95f);
            xnew = butGameW;
            ynew = butGameH;
            butGameW = butGameW *  0.95f;
            butGameH = butGameH * 0.95f;
            kol++;
            xpred +=(xnew - butGameW)/2f;
            ypred +=  (ynew - butGameH)/2f;
            matrSett.postTranslate((xnew - butGameW)/2f, (ynew - butGameH)/2f);

        }
        else  if (kol < maxkol + maxkol2 + maxkol3)
        {
            matrSett.preScale(1.05f, 1.05f);
            xnew = butGameW;
            ynew = butGameH;
            butGameW = butGameW * 1.05f;
            butGameH = butGameH * 1.05f;
            kol++;
            xpred -=(butGameW - xnew)/2f;
            ypred -=(butGameH - ynew)/2f;
            matrSett.postTranslate( -(butGameW - xnew)/2f,-(butGameH - ynew)/2f);
        }
        else
        {
            kol = 0;
            menuStatus = -1;
            ismenu = 1;
            xSettings = (int)xpred; ySettings = (int)ypred;
        }

    }

    /**
     * Press on the settings button; when the press finishes, menuStatus becomes 5 and ismenu 2.
     */
    public boolean scaleButSettTochObol() {

        return scaleButToch(1,0.95f,1/0.95f, matrSett,
                butGameW, butGameH, 5,2);
    }
    /**
     * Press on the play button; when the press finishes, menuStatus becomes 14 and ismenu 1.
     */
    public boolean scaleButGameTochObol() {

        return scaleButToch(1,0.95f,1/0.95f, matrGame, butGameW, butGameH,  14,1);
    }

    /**
     * Back-arrow press leading to menuStatus -1 and ismenu 1, the same state def sets.
     */
    public boolean scaleButLeftTochObol() {

        return scaleButToch(1,0.95f,1/0.95f, matrbitButLeft,
                bitButLeft.getWidth() * kSett, bitButLeft.getHeight() * kSett, -1,1 );
    }
    /**
     * Sets the main-menu state directly, the same values scaleButToch sets when returning from
     * status 2 or 3.
     */
    public void def(){
        menuStatus = -1;
        ismenu = 1;
    }
    /**
     * Back-arrow press leading to menuStatus 5 and ismenu 2.
     */
    public boolean scaleButLeftTochObol2() {

        return scaleButToch(1,0.95f,1/0.95f, matrbitButLeft,
                bitButLeft.getWidth() * kSett, bitButLeft.getHeight() * kSett,  5,2);
    }
    /**
     * Flips SoundOn only on the call that completes the press, so one press toggles it once.
     */
    public boolean scaleButSoundTochObol(){

            boolean tmp =  scaleButToch(1, 0.95f, 1/0.95f, matrbitSound, bitSoundOn.getWidth() * kSett,
                    bitSoundOn.getHeight() * kSett, 5, 2);
            if (tmp ==true)
                if (BaseActivity.SoundOn == true)
                    BaseActivity.SoundOn = false;
                else BaseActivity.SoundOn = true;
            return tmp;
    }

    /**
     * Flips MusicOn in the same way; muzMenuPlay acts on the new value only when next called.
     */
    public boolean scaleButMusicTochObol() {

            boolean tmp = scaleButToch(1,0.95f,1/0.95f, matrbitMusic,
                    bitMusicOn.getWidth() * kSett, bitMusicOn.getHeight() * kSett, 5,2);
            if (tmp ==true)
            if (BaseActivity.MusicOn == true)
                BaseActivity.MusicOn = false;
            else BaseActivity.MusicOn = true;
            return tmp;
    }

    /**
     * Press feedback: valKol steps scaled by valscale, then valKol steps by valscale2, keeping the
     * centre fixed. It returns true only on the call that finishes a press with actmove false.
     * Callers grow by 1/0.95 after shrinking by 0.95, so a press leaves the size unchanged.
     */
    public boolean scaleButToch(int valKol, float valscale,float valscale2,  Matrix matr,
                                float butGameWval, float butGameHval, int menustatusval,
                                int ismenuval)
    {
        // The size is copied into tempbutGameW/H on the first step, so the press animation never
        // changes the hit boxes.
        if (kol ==0) {
            tempbutGameW = butGameWval;
            tempbutGameH = butGameHval;
            speed = 30;
        }
        // Shrink phase: scales by valscale and moves by half the lost size to keep the centre.
        if (kol < valKol )
        {
            matr.preScale(valscale, valscale);
            xnew = tempbutGameW;
            ynew = tempbutGameH;
            tempbutGameW = tempbutGameW * valscale;
            tempbutGameH = tempbutGameH * valscale;
            kol++;
            matr.postTranslate( (xnew - tempbutGameW)/2f,(ynew - tempbutGameH)/2f);
        }
        else  if (kol < valKol *2&& DownUp==false)
        {
            // Regrow phase, run only when DownUp is false. With DownUp true and actmove false no
            // branch matches, kol stays put and each call returns false, so the button stays
            // shrunk while held.
            matr.preScale(valscale2, valscale2);
            xnew = tempbutGameW;
            ynew = tempbutGameH;
            tempbutGameW = tempbutGameW * valscale2;
            tempbutGameH = tempbutGameH * valscale2;
            kol++;
            matr.postTranslate(-(tempbutGameW - xnew)/2f, -(tempbutGameH - ynew)/2f);
        }
        else  if (kol < valKol *2&&actmove==true)
        {
            // With actmove true the button regrows even while DownUp is true.
            matr.preScale(valscale2, valscale2);
            xnew = tempbutGameW;
            ynew = tempbutGameH;
            tempbutGameW = tempbutGameW * valscale2;
            tempbutGameH = tempbutGameH * valscale2;
            kol++;
            matr.postTranslate(-(tempbutGameW - xnew)/2f, -(tempbutGameH - ynew)/2f);
        }

        else if (kol >= valKol *2)
        {

            // With actmove true the press ends without the caller's target: menuStatus 2 or 3 maps
            // to -1, any of 4, 6, 10 or 11 to 5, and 8 to 7; other values stay, and false is
            // returned.
            if (actmove ==true)
            {
                kol = 0;
                mySoundRep();
                if (menuStatus == 2 ||menuStatus == 3) //возврат в меню
                {
                    menuStatus = -1;
                    ismenu = 1;
                }
                else  if (menuStatus == 4||menuStatus == 6 ||menuStatus == 10 ||menuStatus == 11)
                {
                    menuStatus = 5;
                    ismenu = 2;
                }
                else  if (menuStatus == 8)
                {
                    menuStatus = 7;
                    ismenu = 3;
                }

            }
            else  if (actmove ==false)
            {
                // With valKol 1 a full press takes three calls: shrink (kol 0 to 1), regrow (1 to
                // 2), and this call, which applies the target state and returns true.
                kol = 0;
                menuStatus = menustatusval;
                ismenu = ismenuval;
                return true;
            }

        }
        return false;
    }

   /**
    * Synchronized on the holder. The digits split percentLoading into tens and units and always
    * draw both, so 7 shows as 0 and 7. For 42 the tens digit starts 1.5 digit widths left of
    * centre, the units 0.5 left and the percent sign 0.5 right, an eighth of the screen below the
    * middle; at 100 or more only the black fill and label are drawn.
    */
   public void drawLoading(Canvas canvas)
    {
        synchronized(holder) {
            canvas.drawRect(0, 0, MenuActivity.widthMenu, MenuActivity.heightMenu, pp);
            canvas.drawBitmap(loadRus, MenuActivity.widthMenu/2 - loadRus.getWidth()/2, MenuActivity.heightMenu/2 - loadRus.getHeight()/2, null);
            if (BaseActivity.percentLoading < 100) {
                int mod10 = BaseActivity.percentLoading % 10;
                int zel = (BaseActivity.percentLoading - mod10) / 10;
                canvas.drawBitmap(bitNum[zel], MenuActivity.widthMenu / 2 - bitNum[zel].getWidth() -
                        bitNum[zel].getWidth()/2
                        , MenuActivity.heightMenu / 2 + MenuActivity.heightMenu / 8, null);
                canvas.drawBitmap(bitNum[mod10], MenuActivity.widthMenu / 2
                        - bitNum[zel].getWidth()/2,
                        MenuActivity.heightMenu / 2 + MenuActivity.heightMenu / 8, null);
                canvas.drawBitmap(bitPers, MenuActivity.widthMenu / 2 +  bitNum[zel].getWidth()/2, MenuActivity.heightMenu / 2 + MenuActivity.heightMenu / 8, null);
            }
        }
    }


    /**
     * Draws one, two or three medals in a row along the top edge, 10 * knum down; any other
     * medalDefault draws none.
     */
    public void doDrawMedaltmp (Canvas canvas)
    {
        if (BaseActivity.medalDefault == 1) //если медали
        {
            // The first medal ends 0.3 medal widths before the right edge and each further medal
            // sits one width further left; with width 1000 and 60-pixel medals the left edges are
            // 922, 862 and 802.
            canvas.drawBitmap(picMedal, MenuActivity.widthMenu - picMedal.getWidth() * 1.3f, knum*10f, null);
        }
        else  if (BaseActivity.medalDefault == 2)
        {
            canvas.drawBitmap(picMedal, MenuActivity.widthMenu  - picMedal.getWidth() * 1.3f, knum*10f, null);
            canvas.drawBitmap(picMedal, MenuActivity.widthMenu - picMedal.getWidth() - picMedal.getWidth() * 1.3f, knum*10f, null);

        }
        else if (BaseActivity.medalDefault == 3) {
            canvas.drawBitmap(picMedal, MenuActivity.widthMenu - picMedal.getWidth() * 1.3f, knum*10f, null);
            canvas.drawBitmap(picMedal, MenuActivity.widthMenu - picMedal.getWidth() - picMedal.getWidth() * 1.3f, knum*10f, null);
            canvas.drawBitmap(picMedal, MenuActivity.widthMenu - picMedal.getWidth() - picMedal.getWidth() - picMedal.getWidth() * 1.3f, knum*10f, null);
        }

    }

    /**
     * Same medal row as doDrawMedaltmp, but along the bottom edge, 10 * knum above it.
     */
    public void doDrawMedal (Canvas canvas)
    {
        if (BaseActivity.medalDefault == 1) //если медали
        {
            canvas.drawBitmap(picMedal, MenuActivity.widthMenu - picMedal.getWidth() * 1.3f, MenuActivity.heightMenu - picMedal.getHeight() - knum*10f, null);
        }
        else  if (BaseActivity.medalDefault == 2)
        {
            canvas.drawBitmap(picMedal, MenuActivity.widthMenu - picMedal.getWidth() * 1.3f, MenuActivity.heightMenu - picMedal.getHeight() - knum*10f, null);
            canvas.drawBitmap(picMedal, MenuActivity.widthMenu - picMedal.getWidth() - picMedal.getWidth() * 1.3f, MenuActivity.heightMenu - picMedal.getHeight() - knum*10f, null);

        }
        else if (BaseActivity.medalDefault == 3) {
            canvas.drawBitmap(picMedal, MenuActivity.widthMenu - picMedal.getWidth() * 1.3f, MenuActivity.heightMenu - picMedal.getHeight() - knum*10f, null);
            canvas.drawBitmap(picMedal, MenuActivity.widthMenu - picMedal.getWidth() - picMedal.getWidth() * 1.3f, MenuActivity.heightMenu - picMedal.getHeight() - knum*10f, null);
            canvas.drawBitmap(picMedal, MenuActivity.widthMenu - picMedal.getWidth() - picMedal.getWidth() - picMedal.getWidth() * 1.3f, MenuActivity.heightMenu - picMedal.getHeight() - knum*10f, null);
        }

    }

    //точка эллипса: y для бабочки по координате x
    private float getPointEllipseForBabochka(float a, float b, float x)
    {
        //здесь a - половина ширины эллипса (радиус 1)
        //b - высота (радиус2)
        // x - координана x для оси x
        double y = Math.sqrt((b*b)-x*x*b*b/(a*a));
        // Upper half of the ellipse: for a = 100 and b = 50, x = 0 gives 50, x = 60 gives 40, and
        // x = 150 is above a and gives 0.
        if (x>a)
            y = 0;
        return (float)y;
    }



    /**
     * Moves babochkaX in a straight line from x1 toward x2 over time and returns true once the
     * distance covered is past x2 - x1. With x1 0, x2 300 and time 3000, tektime 1500 gives 150
     * and false, while tektime 3001 gives 300.1 and true.
     */
    public boolean sdvigForTimeBabochka(float x1, float x2,int time,long tektime )
    {
        float mykf = (x2 - x1) / time;
        babochkaX = x1 + mykf * tektime;
        return mykf*tektime > x2 - x1;

    }
    /**
     * Right-to-left version for x1 > x2: babochkaX2 falls from x1 toward x2 and true comes back
     * once it has passed x2.
     */
    public boolean sdvigForTimeBabochkaRevers(float x1, float x2,int time,long tektime ) {
        float mykf = (x1 - x2) / time;
        babochkaX2 = x1 - mykf * tektime;
        return mykf * tektime > x1 - x2;
    }

    /**
     * Same as sdvigForTimeBabochka but writes babochkaX2, so it moves the second butterfly.
     */
    public boolean sdvigForTimeBabochkaDubl(float x1, float x2,int time,long tektime )
    {
        float mykf = (x2 - x1) / time;
        babochkaX2 = x1 + mykf * tektime;
        return mykf*tektime > x2 - x1;
    }
    /**
     * Right-to-left version that writes babochkaX, the first butterfly.
     */
    public boolean sdvigForTimeBabochkaDublRevers(float x1, float x2,int time,long tektime ) {
        float mykf = (x1 - x2) / time;
        babochkaX = x1 - mykf * tektime;
        return mykf * tektime > x1 - x2;
    }

    /**
     * Straight-line y between y1 and y2, held at y2 once the offset drops below y2 - y1. For y1
     * 500, y2 300 and time 1000, tektime 500 gives 400, and tektime 1200 gives an offset of -240,
     * below -200, so the result is 300.
     */
    public float sdvigForTimeBabochka2(float y1,  float y2, int time, long tektime)
    {
        float mykf = (y2 - y1) / time;
        float tmp = y1 + mykf * tektime;
        if (mykf*tektime < y2 - y1)
            return y2;
        else
            return tmp;
    }

    /**
     * Straight-line y held at y2 once the offset passes y2 - y1. For y1 300, y2 500 and time 1000,
     * tektime 500 gives 400, and tektime 1200 gives 540 offset 240, so the result is 500.
     */
    public float sdvigForTimeBabochka2Dubl(float y1,  float y2, int time, long tektime)
    {
        float mykf = (y2 - y1) / time;
        float tmp = y1 + mykf * tektime;
        if (mykf*tektime > y2 - y1)
            return y2;
        else
            return tmp;
    }

    /**
     * Flies the first butterfly from x1 to x2 on an arc above the line from y1 to y2. The ellipse
     * has half-width a = (x2 - x1) / 2 and height knum * para, and is centred on the middle of the
     * span. For x1 100, x2 500, para 80 and knum 1, the midpoint 300 lies 80 pixels above the line
     * and x1 lies on it.
     */
    public boolean sdvigForTimeBabochkaObolochka(float x1, float x2,
                                                 float y1,  float y2,
                                                   float para, int time, long tektime)
    {
        boolean tmp;
        if (sdvigForTimeBabochka(x1,x2,time, tektime) ==false)
        {
            babochkaY = sdvigForTimeBabochka2(y1, y2, time, tektime) -
                    getPointEllipseForBabochka((x2 - x1) / 2f,
                            knum *  para,
                            -((x2 - x1) / 2f) + (babochkaX- x1));
            tmp = false;
        }
        else
        {
            // End of flight: x is pinned to x2. With x1 100 and x2 500 the ellipse argument is
            // -200 + 500 = 300, above a = 200, so it adds 0 and y lands on y2.
            babochkaX = x2;
            float tmp2 =  0- getPointEllipseForBabochka((x2 - x1) / 2f,
                            knum *  para,
                            -((x2 - x1) / 2f) + (x2));
            babochkaY = tmp2 + sdvigForTimeBabochka2(y1, y2, time, time);

            tmp = true;
        }

        return  tmp;

    }

    /**
     * The first parameter is the left end and destination, and the second the right start; the
     * second butterfly flies from the second argument toward the first on an arc above the line,
     * measured from the right start.
     */
    public boolean sdvigForTimeBabochkaObolochkaRevers(float x2, float x1,
                                                 float y1,  float y2,
                                                 float para, int time, long tektime)
    {
        boolean tmp;
        if (sdvigForTimeBabochkaRevers(x1,x2,time, tektime) ==false)
        {
            babochkaY2 = sdvigForTimeBabochka2(y1, y2, time, tektime) -
                    getPointEllipseForBabochka((x1 - x2) / 2f,
                            knum *  para,
                            -((x1 - x2) / 2f) + (x1 -babochkaX2));
            tmp = false;
        }
        else
        {
            // At the end the offset from the start equals the full span 2a, so the ellipse
            // argument is a and the lift is 0, which leaves the butterfly on y2.
            babochkaX2 = x2;
            babochkaY2 = sdvigForTimeBabochka2(y1, y2, time, time)-
            getPointEllipseForBabochka((x1 - x2) / 2f,
                            knum *  para,
                            -((x1 - x2) / 2f) + (x1- babochkaX2));
            tmp = true;
        }

        return  tmp;

    }

    /**
     * Second butterfly from x1 to x2; the ellipse height is added, so in screen coordinates the
     * arc bows below the line instead of above it.
     */
    public boolean sdvigForTimeBabochkaObolochka2(float x1, float x2,
                                                 float y1,  float y2,
                                                 float para, int time, long tektime)
    {
        boolean tmp;
        if (sdvigForTimeBabochkaDubl(x1,x2,time, tektime) ==false)
        {
            babochkaY2 = sdvigForTimeBabochka2Dubl(y1, y2, time, tektime) + getPointEllipseForBabochka((x2 - x1) / 2f, knum *  para,
                    -((x2 - x1) / 2f) + (babochkaX2- x1));

            tmp = false;
        }
        else
        {
            // Ends the flight exactly as sdvigForTimeBabochkaObolochka does, but on babochkaX2/Y2.
            babochkaX2 = x2;
            float tmp2 = 0- getPointEllipseForBabochka((x2 - x1) / 2f,
                    knum *  para,
                    -((x2 - x1) / 2f) + (x2));
            babochkaY2 = tmp2 + sdvigForTimeBabochka2(y1, y2, time, time);
            tmp = true;
        }
        return  tmp;

    }

    /**
     * First butterfly from the second argument leftward to the first, with the arc below the line
     * while in flight.
     */
    public boolean sdvigForTimeBabochkaObolochka2Revers(float x2, float x1,
                                                 float y1, float y2,
                                                  float para, int time, long tektime)
    {
        boolean tmp;
        if (sdvigForTimeBabochkaDublRevers(x1,x2,time, tektime) ==false)
        {
            babochkaY = sdvigForTimeBabochka2Dubl(y1, y2, time, tektime) +
                    getPointEllipseForBabochka((x1 - x2) / 2f,
                            knum *  para,
                            -((x1 - x2) / 2f) + (x1 -babochkaX));
            tmp = false;
        }
        else
        {
            // At the end the ellipse argument is a, so the final babochkaY is y2 with no lift.
            babochkaX = x2;
            float tmp2 =  0- getPointEllipseForBabochka((x1 - x2) / 2f,
                    knum *  para,
                    -((x1 - x2) / 2f) + (x2));
            babochkaY = tmp2 + sdvigForTimeBabochka2(y1, y2, time, time);

            babochkaY = sdvigForTimeBabochka2(y1, y2, time, time) - getPointEllipseForBabochka((x1 - x2) / 2f,
                            knum *  para,
                            -((x1 - x2) / 2f) + (x1- babochkaX));

            tmp = true;
        }

        return  tmp;

    }



    /**
     * Plays three frames, each lasting time; with time 100, tektime 0-99 draws frame 1, 100-199
     * frame 2 and 200-299 frame 3, while 300 or more draws frame 1 and returns true so the caller
     * can restart the cycle. The picBabochka fields are public and not loaded in inicialization,
     * so they must be assigned before any draw.
     */
    public boolean drawBabochka(Canvas canvas,long time,long tektime)
    {
        if (tektime<time) {
            canvas.drawBitmap(picBabochka1, babochkaX, babochkaY, paintProzr);
        }
        else
        if (tektime<2*time
        ) {
            canvas.drawBitmap(picBabochka2, babochkaX,
                    babochkaY, paintProzr);
        }
        else

        if (tektime<time*3) {
            canvas.drawBitmap(picBabochka3, babochkaX,
                    babochkaY, paintProzr);
        }
        else
        if (tektime >=time*3) {
            canvas.drawBitmap(picBabochka1, babochkaX,
                    babochkaY, paintProzr);
            return true;
        }
        return false;
    }

    /**
     * Same frame timing for the second butterfly, using the 'a' bitmaps at babochkaX2/Y2.
     */
    public boolean drawBabochkaDubl(Canvas canvas,long time,long tektime)
    {
        if (tektime<time) {
            canvas.drawBitmap(picBabochka1a,  babochkaX2,  babochkaY2, paintProzr);
        }
        else
        if (tektime<2*time
        ) {
            canvas.drawBitmap(picBabochka2a,  babochkaX2,
                     babochkaY2, paintProzr);
        }
        else

        if (tektime<time*3) {
            canvas.drawBitmap(picBabochka3a,  babochkaX2,
                     babochkaY2, paintProzr);
        }
        else
        if (tektime >=time*3) {
            canvas.drawBitmap(picBabochka1a,  babochkaX2,
                    babochkaY2, paintProzr);
            return true;
        }
        return false;
    }

    /**
     * Each is scaled by kSett and then moved to its button's top-left in inicialization;
     * matrbitAboutGame is placed at (0, 0).
     */
    private Matrix matrbitAboutGame, matrbitSound, matrbitMusic, matrbitButLeft;
}
