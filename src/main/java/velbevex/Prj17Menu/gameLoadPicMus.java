/*
 * Decodes the game's pictures and sounds on a separate thread and publishes them in public fields
 * that other code reads directly. run first clears BaseActivity.trueLoading and derives one scale
 * factor from MenuActivity.heightMenu. It then decodes each drawable, replaces many with scaled
 * copies and raises BaseActivity.percentLoading in steps of ten from 10 to 90. Finally it creates
 * the MediaPlayer objects and sets trueLoading to true, and only then is the set of fields
 * complete. resetMusic and resetPic release part of what run built, so they rely on run having
 * finished.
 */
package velbevex.Prj17Menu;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;

/**
 * Extends Thread, so callers start it with start() to load in the background. Calling run directly
 * would do all decoding and player creation on the caller's own thread.
 */
public class gameLoadPicMus extends Thread {
    
    
    private boolean runFlag = false;
    private Resources resources;
    /**
     * Kept because MediaPlayer.create needs a Context, not Resources; the bitmaps only use the
     * resources handle.
     */
    private Context context;

    /**
     * Ratio of the background bitmap's size after stretching to its decoded size, horizontally and
     * vertically. run sets both and reuses them to scale the window overlay, and they stay
     * readable afterwards.
     */
    public float mbik1, mbik2;
    
    /**
     * Exactly 15 slots, filled in index order from p00 through p14 and then each replaced by a
     * copy scaled by kmatreshka.
     */
    public Bitmap[] sharm = new Bitmap [15];
    /**
     * The matrehska, matrehskaLeft, matrehskaRight, matrehskaMorganie, matrSad and matrSmile
     * bitmaps that run assigns, together with bitZuk, are the only pictures run keeps at decoded
     * size with no scaling step.
     */
    public Bitmap matrehska;
    public Bitmap matrehskaLeft;
    public Bitmap matrehskaRight;
    public Bitmap matrehskaTemp;
    public Bitmap matrehskaMorganie;
    public Bitmap matrSad1;
    public Bitmap matrSad2;
    public Bitmap matrSmile1;
    public Bitmap matrSmile2;
    public Bitmap ten;
    public Bitmap picRomashka2;
    public Bitmap bitZuk;
    public Bitmap helpButton;
    public Bitmap LevelRus;
    public Bitmap butPause;
    public Bitmap pauseToGame;
    public Bitmap pauseToMenu;
    public Bitmap strPause;
    public Bitmap butEndAgain;
    public Bitmap butEndMenu;
    public Bitmap strEndGame;
    public Bitmap strYouError;
    
    public Bitmap bitPressAnyKeyRus;
    
    public Bitmap bitIsKonfRus;
    
    /**
     * Stretched in run to exactly MenuActivity.widthMenu by MenuActivity.heightMenu, so its aspect
     * ratio follows the screen rather than the source image.
     */
    public Bitmap mBackgroundImage;
    /**
     * Scaled per axis by mbik1 and mbik2 rather than by kmatreshka, so it is stretched in the same
     * way as mBackgroundImage.
     */
    public Bitmap mBackgroundImageWindow;
    
    public Bitmap bonusYellow;
    public Bitmap bonusR;
    public Bitmap bonusF;
    
    /**
     * Six slots filled from cnkonf1 through cnkonf6, with index 0 holding cnkonf1. Each is scaled
     * by kmatreshka.
     */
    public Bitmap[] congratPic = new Bitmap [6];
    public Bitmap congratPic1;
    
    public Bitmap bitSvet;
    
    /**
     * Index i holds the picture for digit i, from numzero at 0 to numnine at 9. These are scaled
     * by 1.2 times kmatreshka, so they come out larger than other pictures on the same screen.
     */
    public Bitmap[] numberDec = new Bitmap [10];
   
    public Bitmap picRomashka;
    public Bitmap picKartMedal;
    
    public Bitmap picRubashka;
    public Bitmap picOlala;
    public Bitmap picMagazinBut, picButKupit, picMedalStr;
    public Bitmap picMagazinBabushka, picMagazinKonfeta, picMagazinKonfetaDviz;
    public Bitmap picMagazinSlova1, picMagazinSlova2, picMagazinSlova3, picMagazinSlova4;
    public Bitmap picMagazinRavno1, picMagazinRavno2, picMagazinRavno3, picMagazinBeresta;
    public Bitmap picHelpText, picHelpPic1, picHelpPic2, picHelpPic3, picHelpPic4, picHelpPic5;
    
    
    public Bitmap picBegunoklistdown, picBegunoklistleft, picBegunoklistright, picBegunoklistup;
    /**
     * picBegunokseredina0 and picBegunokseredina are decoded from the same drawable. The first
     * keeps its scaled width, and the second is squeezed to one pixel wide.
     */
    public Bitmap picBegunokprozr, picBegunokromashka, picBegunokseredina, picBegunokseredina0;
    
    
    public Bitmap picUrovPlus;
    
    public Bitmap LifeRus;
    
    public Bitmap picNext, picBack;
    public Bitmap picDedushka, picDedushka1, picDedushka2, picDedushka20, picDedushka21, picDedushka22;
    public Bitmap picDedRot;
    public Bitmap picBabushka, picBabushka1, picBabushka2, picBabushka20, picBabushka21, picBabushka22;
    public Bitmap picBabkaRot;
    public Bitmap picBabuchkaTelo, picBabuchkaTelo2;
    public Bitmap picKat, picKat1, picKat2, picKat21;
    public Bitmap picKatRot;
    public Bitmap picDog, picDog1, picDog2, picDog21;
    public Bitmap picDogRot;
    
    /**
     * Every player is created once in run and reused afterwards. muzGameFon and muzGameFonCong are
     * the only two set to loop.
     */
    public MediaPlayer muzGameFon;
    public MediaPlayer ButSound;
    public MediaPlayer muzGameWin;
    public MediaPlayer dollSad;
    public MediaPlayer dollHappy;
    public MediaPlayer catMeoy;
    public MediaPlayer dogBarking;
    public MediaPlayer muzDed;
    public MediaPlayer muzBabka;
    public MediaPlayer candyBonus;
    public MediaPlayer dollSmile;
    public MediaPlayer dollUhh;
    public MediaPlayer stripSound;
    public MediaPlayer stripRustle;
    public MediaPlayer candyLose;
    public MediaPlayer muzGameOver;
    public MediaPlayer candyGuess;
    public MediaPlayer muzGameFonCong;
    
    /**
     * Starts at 1 but is overwritten at the top of run before any scaling call, so the initial
     * value never reaches a bitmap.
     */
    private float kmatreshka = 1;
    
    /**
     * Only stores the two handles. No resource is decoded and no player is created until run
     * executes.
     */
    public gameLoadPicMus(Resources valresources, Context valcontext) {
        this.resources = valresources;
        this.context=valcontext;
    }

    public void setRunning(boolean run) {
        
        runFlag = run;
    }

    /**
     * The order of steps matters here. trueLoading is cleared first and set last, and
     * percentLoading only grows between those two writes, so a reader polling them never sees
     * loading reported as done while fields are still being filled. If any decode or scale throws,
     * run stops early and trueLoading stays false.
     */
    public void run() {
        
        
        BaseActivity.trueLoading=false;
        
        // The f suffix forces float division. A heightMenu of 240 gives 0.75 here, while integer
        // division would give 0 and shrink every picture to nothing.
        float ff = MenuActivity.heightMenu/320f;
        // kmatreshka is 0.4 times the screen height relative to 320. For example, heightMenu 480
        // gives 0.4 × 1.5 = 0.6, and heightMenu 240 gives 0.3. Every scaled picture except the
        // background and its window uses this factor.
        kmatreshka = 0.4f * ff;        

        // Each progress mark is written before its group of pictures, so a value of 10 means this
        // group has started, not that it has finished.
        BaseActivity.percentLoading = 10;
        //подгружаем карту матрешки
        sharm[0] = BitmapFactory.decodeResource(resources, R.drawable.p00);       
        sharm[1] = BitmapFactory.decodeResource(resources, R.drawable.p01);
        sharm[2] = BitmapFactory.decodeResource(resources, R.drawable.p02);
        sharm[3] = BitmapFactory.decodeResource(resources, R.drawable.p03);
        sharm[4] = BitmapFactory.decodeResource(resources, R.drawable.p04);
        sharm[5] = BitmapFactory.decodeResource(resources, R.drawable.p05);
        sharm[6] = BitmapFactory.decodeResource(resources, R.drawable.p06);
        sharm[7] = BitmapFactory.decodeResource(resources, R.drawable.p07);
        sharm[8] = BitmapFactory.decodeResource(resources, R.drawable.p08);
        sharm[9] = BitmapFactory.decodeResource(resources, R.drawable.p09);
        sharm[10] = BitmapFactory.decodeResource(resources, R.drawable.p10);
        sharm[11] = BitmapFactory.decodeResource(resources, R.drawable.p11);
        sharm[12] = BitmapFactory.decodeResource(resources, R.drawable.p12);
        sharm[13] = BitmapFactory.decodeResource(resources, R.drawable.p13);
        sharm[14] = BitmapFactory.decodeResource(resources, R.drawable.p14);      
        
         // Each slot is overwritten with its scaled copy.
         for (int i=0; i<sharm.length; i++ ) {
            // Each side is multiplied and then truncated by the int cast: at kmatreshka 0.6, a
            // 101×56 image becomes 60×33. A side shorter than 1/kmatreshka pixels would truncate
            // to 0, which createScaledBitmap rejects by throwing IllegalArgumentException.
            sharm[i] = Bitmap.createScaledBitmap(sharm[i],(int)(sharm[i] .getWidth()*kmatreshka) ,
               (int)(sharm[i] .getHeight()*kmatreshka), true);
         }
         
        BaseActivity.percentLoading = 20;         
        // Slot order matches digit value, so index 7 is filled from numseven. Code indexing this
        // array by a digit depends on that order.
        numberDec[0] = BitmapFactory.decodeResource(resources, R.drawable.numzero);      
        numberDec[1]  = BitmapFactory.decodeResource(resources, R.drawable.numone);                       
        numberDec[2]  = BitmapFactory.decodeResource(resources, R.drawable.numtwo);     
        numberDec[3]  = BitmapFactory.decodeResource(resources, R.drawable.numthree);     
        numberDec[4]  = BitmapFactory.decodeResource(resources, R.drawable.numfour); 
        numberDec[5]  = BitmapFactory.decodeResource(resources, R.drawable.numfive);      
        numberDec[6]  = BitmapFactory.decodeResource(resources, R.drawable.numsix);      
        numberDec[7]  = BitmapFactory.decodeResource(resources, R.drawable.numseven);                       
        numberDec[8]  = BitmapFactory.decodeResource(resources, R.drawable.numeight);     
        numberDec[9]  = BitmapFactory.decodeResource(resources, R.drawable.numnine);   
           
        for (int i=0; i<numberDec.length; i++ ) { 
            // knum is recomputed on each pass but never changes. At kmatreshka 0.6 it is 0.72, so
            // a 50-pixel-high digit ends up 36 pixels high.
            float knum=1.2f*kmatreshka;
            numberDec[i] = Bitmap.createScaledBitmap(numberDec[i],(int)(numberDec[i] .getWidth()*knum) ,
               (int)(numberDec[i] .getHeight()*knum), true);
         }
           
        BaseActivity.percentLoading = 30;         
        // This group is assigned straight from decodeResource with no createScaledBitmap step, so
        // its size is whatever the decoder produces for the device.
        matrehska = BitmapFactory.decodeResource(resources, R.drawable.matr);  
        matrehskaLeft = BitmapFactory.decodeResource(resources, R.drawable.matrleft);
        matrehskaRight = BitmapFactory.decodeResource(resources, R.drawable.matrright);
        matrehskaMorganie = BitmapFactory.decodeResource(resources, R.drawable.matrmorganie); 
        matrSad1 = BitmapFactory.decodeResource(resources, R.drawable.matrsad1);
        matrSad2 = BitmapFactory.decodeResource(resources, R.drawable.matrsad2);
        matrSmile1 = BitmapFactory.decodeResource(resources, R.drawable.matrsmile1);
        matrSmile2 = BitmapFactory.decodeResource(resources, R.drawable.matrsmile2);
        // Between this decode and the scaling on the next line, the public field briefly holds the
        // unscaled bitmap. trueLoading is still false during that window.
        picRomashka = BitmapFactory.decodeResource(resources, R.drawable.romashka);   
        picRomashka = Bitmap.createScaledBitmap(picRomashka,(int)(picRomashka.getWidth()*kmatreshka) ,
               (int)(picRomashka.getHeight()*kmatreshka), true);
        
        picKartMedal = BitmapFactory.decodeResource(resources, R.drawable.kartmedal);   
        picKartMedal = Bitmap.createScaledBitmap(picKartMedal,(int)(picKartMedal.getWidth()*kmatreshka) ,
               (int)(picKartMedal.getHeight()*kmatreshka), true);

        helpButton = BitmapFactory.decodeResource(resources, R.drawable.helpbutt);   
        helpButton = Bitmap.createScaledBitmap(helpButton,(int)(helpButton.getWidth()*kmatreshka) ,
               (int)(helpButton.getHeight()*kmatreshka), true);   
        
        picRomashka2 = BitmapFactory.decodeResource(resources, R.drawable.romashka2);   
        // picRomashka2 is scaled twice, for a net factor of kmatreshka × 0.7, with truncation
        // after each step. At kmatreshka 0.6, a 100-pixel side becomes 60 and then 42.
        picRomashka2 = Bitmap.createScaledBitmap(picRomashka2,(int)(picRomashka2.getWidth()*kmatreshka) ,(int)(picRomashka2.getHeight()*kmatreshka), true); 
        picRomashka2 = Bitmap.createScaledBitmap(picRomashka2,(int)(picRomashka2.getWidth()*0.7f) ,(int)(picRomashka2.getHeight()*0.7f), true); 
        
        picRubashka= BitmapFactory.decodeResource(resources, R.drawable.rubashka);   
        picRubashka = Bitmap.createScaledBitmap(picRubashka,(int)(picRubashka.getWidth()*kmatreshka) ,(int)(picRubashka.getHeight()*kmatreshka), true);     
        
        picOlala= BitmapFactory.decodeResource(resources, R.drawable.olala);   
        picOlala = Bitmap.createScaledBitmap(picOlala,(int)(picOlala.getWidth()*kmatreshka) ,(int)(picOlala.getHeight()*kmatreshka), true);  
        
        picMagazinBut= BitmapFactory.decodeResource(resources, R.drawable.magazinbutt);   
        picMagazinBut = Bitmap.createScaledBitmap(picMagazinBut,(int)(picMagazinBut.getWidth()*kmatreshka) ,(int)(picMagazinBut.getHeight()*kmatreshka), true);          
        
        picButKupit= BitmapFactory.decodeResource(resources, R.drawable.buttonkupit);   
        picButKupit = Bitmap.createScaledBitmap(picButKupit,(int)(picButKupit.getWidth()*kmatreshka) ,(int)(picButKupit.getHeight()*kmatreshka), true);                        
        
        picMedalStr= BitmapFactory.decodeResource(resources, R.drawable.medalstr);   
        picMedalStr = Bitmap.createScaledBitmap(picMedalStr,(int)(picMedalStr.getWidth()*kmatreshka) ,(int)(picMedalStr.getHeight()*kmatreshka), true);            
        
        BaseActivity.percentLoading = 40;         
        // Kept at decoded size, like the matrehska group; it is the only picture in this progress
        // group without a scaling step.
        bitZuk = BitmapFactory.decodeResource(resources, R.drawable.zuk);   
        
        ten = BitmapFactory.decodeResource(resources, R.drawable.ten);   
        ten = Bitmap.createScaledBitmap(ten,(int)(ten.getWidth()*kmatreshka) ,
               (int)(ten.getHeight()*kmatreshka), true);
        
        LevelRus = BitmapFactory.decodeResource(resources, R.drawable.levelrus);                   
        LevelRus = Bitmap.createScaledBitmap(LevelRus,(int)(LevelRus.getWidth()*kmatreshka) ,
               (int)(LevelRus.getHeight()*kmatreshka), true);
        
       
        butPause = BitmapFactory.decodeResource(resources, R.drawable.butpause);                  
        butPause = Bitmap.createScaledBitmap(butPause,(int)(butPause.getWidth()*kmatreshka) ,
               (int)(butPause.getHeight()*kmatreshka), true);
        
        picUrovPlus = BitmapFactory.decodeResource(resources, R.drawable.lifeplus);                  
        picUrovPlus = Bitmap.createScaledBitmap(picUrovPlus,(int)(picUrovPlus.getWidth()*kmatreshka) ,
               (int)(picUrovPlus.getHeight()*kmatreshka), true);
        
        // Each character's base picture and its variants are all scaled by the same kmatreshka.
        // This keeps their sizes in the same proportion to each other as in the source drawables.
        picDedushka = BitmapFactory.decodeResource(resources, R.drawable.dedushka);                  
        picDedushka = Bitmap.createScaledBitmap(picDedushka,(int)(picDedushka.getWidth()*kmatreshka) ,
               (int)(picDedushka.getHeight()*kmatreshka), true);
        
        picDedushka1 = BitmapFactory.decodeResource(resources, R.drawable.dedglaza1);    
        picDedushka1 = Bitmap.createScaledBitmap(picDedushka1,(int)(picDedushka1.getWidth()*kmatreshka) ,
               (int)(picDedushka1.getHeight()*kmatreshka), true);
        
        picDedushka2 = BitmapFactory.decodeResource(resources, R.drawable.dedglaza2);    
        picDedushka2 = Bitmap.createScaledBitmap(picDedushka2,(int)(picDedushka2.getWidth()*kmatreshka) ,
               (int)(picDedushka2.getHeight()*kmatreshka), true);
        
        picDedushka20 = BitmapFactory.decodeResource(resources, R.drawable.dedushka2);     
        picDedushka20 = Bitmap.createScaledBitmap(picDedushka20,(int)(picDedushka20.getWidth()*kmatreshka) ,
               (int)(picDedushka20.getHeight()*kmatreshka), true);
        
        picDedushka21 = BitmapFactory.decodeResource(resources, R.drawable.dedglaza21);     
        picDedushka21 = Bitmap.createScaledBitmap(picDedushka21,(int)(picDedushka21.getWidth()*kmatreshka) ,
               (int)(picDedushka21.getHeight()*kmatreshka), true);   
        
        picDedushka22 = BitmapFactory.decodeResource(resources, R.drawable.dedglaza22);    
        picDedushka22 = Bitmap.createScaledBitmap(picDedushka22,(int)(picDedushka22.getWidth()*kmatreshka) ,
               (int)(picDedushka22.getHeight()*kmatreshka), true);

        picBabushka = BitmapFactory.decodeResource(resources, R.drawable.babushka);                  
        picBabushka = Bitmap.createScaledBitmap(picBabushka,(int)(picBabushka.getWidth()*kmatreshka) ,
               (int)(picBabushka.getHeight()*kmatreshka), true);
        
        picBabushka1 = BitmapFactory.decodeResource(resources, R.drawable.babglaza1);      
        picBabushka1 = Bitmap.createScaledBitmap(picBabushka1,(int)(picBabushka1.getWidth()*kmatreshka) ,
               (int)(picBabushka1.getHeight()*kmatreshka), true);
        
        picBabushka2 = BitmapFactory.decodeResource(resources, R.drawable.babglaza2);   
        picBabushka2 = Bitmap.createScaledBitmap(picBabushka2,(int)(picBabushka2.getWidth()*kmatreshka) ,
               (int)(picBabushka2.getHeight()*kmatreshka), true);
        
        picBabushka20 = BitmapFactory.decodeResource(resources, R.drawable.babushka2);   
        picBabushka20 = Bitmap.createScaledBitmap(picBabushka20,(int)(picBabushka20.getWidth()*kmatreshka) ,
               (int)(picBabushka20.getHeight()*kmatreshka), true);
        
        picBabushka21 = BitmapFactory.decodeResource(resources, R.drawable.babglaza21);     
        picBabushka21 = Bitmap.createScaledBitmap(picBabushka21,(int)(picBabushka21.getWidth()*kmatreshka) ,
               (int)(picBabushka21.getHeight()*kmatreshka), true);    
        
        picBabushka22 = BitmapFactory.decodeResource(resources, R.drawable.babglaza22);          
        picBabushka22 = Bitmap.createScaledBitmap(picBabushka22,(int)(picBabushka22.getWidth()*kmatreshka) ,
               (int)(picBabushka22.getHeight()*kmatreshka), true);
        
        picBabuchkaTelo = BitmapFactory.decodeResource(resources, R.drawable.babushkat);      
        picBabuchkaTelo = Bitmap.createScaledBitmap(picBabuchkaTelo,(int)(picBabuchkaTelo.getWidth()*kmatreshka) ,
               (int)(picBabuchkaTelo.getHeight()*kmatreshka), true);                   
               
        picBabuchkaTelo2 = BitmapFactory.decodeResource(resources, R.drawable.babushka2t);      
        picBabuchkaTelo2 = Bitmap.createScaledBitmap(picBabuchkaTelo2,(int)(picBabuchkaTelo2.getWidth()*kmatreshka) ,
               (int)(picBabuchkaTelo2.getHeight()*kmatreshka), true);         
        
        // The progress steps are coarse. Each ten-point band covers a different number of
        // pictures, so equal steps do not mean equal loading time.
        BaseActivity.percentLoading = 50;         
        picKat = BitmapFactory.decodeResource(resources, R.drawable.kat);                   
        picKat = Bitmap.createScaledBitmap(picKat,(int)(picKat.getWidth()*kmatreshka) ,
               (int)(picKat.getHeight()*kmatreshka), true);
        
        picKat1 = BitmapFactory.decodeResource(resources, R.drawable.kat1);                  
        picKat1 = Bitmap.createScaledBitmap(picKat1,(int)(picKat1.getWidth()*kmatreshka) ,
               (int)(picKat1.getHeight()*kmatreshka), true);
        
        picKat2 = BitmapFactory.decodeResource(resources, R.drawable.kat2);                  
        picKat2 = Bitmap.createScaledBitmap(picKat2,(int)(picKat2.getWidth()*kmatreshka) ,
               (int)(picKat2.getHeight()*kmatreshka), true);              
        
        picKat21 = BitmapFactory.decodeResource(resources, R.drawable.kat21);                  
        picKat21 = Bitmap.createScaledBitmap(picKat21,(int)(picKat21.getWidth()*kmatreshka) ,
               (int)(picKat21.getHeight()*kmatreshka), true);                  
        
        picDog = BitmapFactory.decodeResource(resources, R.drawable.dog);                   
        picDog = Bitmap.createScaledBitmap(picDog,(int)(picDog.getWidth()*kmatreshka) ,
               (int)(picDog.getHeight()*kmatreshka), true); 
        
        picDog1 = BitmapFactory.decodeResource(resources, R.drawable.dog1);                   
        picDog1 = Bitmap.createScaledBitmap(picDog1,(int)(picDog1.getWidth()*kmatreshka) ,
               (int)(picDog1.getHeight()*kmatreshka), true); 
        
        picDog2 = BitmapFactory.decodeResource(resources, R.drawable.dog2);                   
        picDog2 = Bitmap.createScaledBitmap(picDog2,(int)(picDog2.getWidth()*kmatreshka) ,
               (int)(picDog2.getHeight()*kmatreshka), true);               
               
        picDog21 = BitmapFactory.decodeResource(resources, R.drawable.dog21);                   
        picDog21 = Bitmap.createScaledBitmap(picDog21,(int)(picDog21.getWidth()*kmatreshka) ,
               (int)(picDog21.getHeight()*kmatreshka), true);                
        
        pauseToGame = BitmapFactory.decodeResource(resources, R.drawable.butproceedrus);                   
        pauseToGame = Bitmap.createScaledBitmap(pauseToGame,(int)(pauseToGame.getWidth()*kmatreshka) ,
               (int)(pauseToGame.getHeight()*kmatreshka), true);
        
        pauseToMenu = BitmapFactory.decodeResource(resources, R.drawable.butexitrus);                   
        pauseToMenu = Bitmap.createScaledBitmap(pauseToMenu,(int)(pauseToMenu.getWidth()*kmatreshka) ,
               (int)(pauseToMenu.getHeight()*kmatreshka), true);      
        
        strPause = BitmapFactory.decodeResource(resources, R.drawable.strpause);                   
        strPause = Bitmap.createScaledBitmap(strPause,(int)(strPause.getWidth()*kmatreshka) ,
               (int)(strPause.getHeight()*kmatreshka), true);   
               
        BaseActivity.percentLoading = 60;  
        
        butEndAgain = BitmapFactory.decodeResource(resources, R.drawable.butagainrus);                   
        butEndAgain = Bitmap.createScaledBitmap(butEndAgain,(int)(butEndAgain.getWidth()*kmatreshka) ,
               (int)(butEndAgain.getHeight()*kmatreshka), true);
        
        butEndMenu = BitmapFactory.decodeResource(resources, R.drawable.butmenurus);                   
        butEndMenu = Bitmap.createScaledBitmap(butEndMenu,(int)(butEndMenu.getWidth()*kmatreshka) ,
               (int)(butEndMenu.getHeight()*kmatreshka), true);
        
        strEndGame = BitmapFactory.decodeResource(resources, R.drawable.gameoverrus);                   
        strEndGame = Bitmap.createScaledBitmap(strEndGame,(int)(strEndGame.getWidth()*kmatreshka) ,
               (int)(strEndGame.getHeight()*kmatreshka), true);
        
        BaseActivity.percentLoading = 70;   
        
        strYouError = BitmapFactory.decodeResource(resources, R.drawable.youerrorrus);                   
        strYouError = Bitmap.createScaledBitmap(strYouError,(int)(strYouError.getWidth()*kmatreshka) ,
               (int)(strYouError.getHeight()*kmatreshka), true);   
               
               
        
        bitPressAnyKeyRus = BitmapFactory.decodeResource(resources, R.drawable.presskeyrus);                   
        bitPressAnyKeyRus = Bitmap.createScaledBitmap(bitPressAnyKeyRus,(int)(bitPressAnyKeyRus.getWidth()*kmatreshka) ,
               (int)(bitPressAnyKeyRus.getHeight()*kmatreshka), true);
        
        bitIsKonfRus = BitmapFactory.decodeResource(resources, R.drawable.iskonfrus);                   
        bitIsKonfRus = Bitmap.createScaledBitmap(bitIsKonfRus,(int)(bitIsKonfRus.getWidth()*kmatreshka) ,
               (int)(bitIsKonfRus.getHeight()*kmatreshka), true);
        
        // The background is decoded unscaled first because its source size is needed to work out
        // the stretch ratios below.
        mBackgroundImage = BitmapFactory.decodeResource(resources, R.drawable.myfon); 
        
        // The source dimensions are stored as floats so that the ratio computations below use
        // float division instead of truncating to whole numbers.
        float mbix1=mBackgroundImage.getWidth();
        float mbiy1=mBackgroundImage.getHeight();
       
        // Unlike the other pictures, the target size comes straight from the screen dimensions, so
        // the background always fills the screen exactly, whatever its source aspect.
        mBackgroundImage = Bitmap.createScaledBitmap(mBackgroundImage, MenuActivity.widthMenu, MenuActivity.heightMenu, true);
        
        // For example, an 800×480 source on an 854×480 screen gives mbik1 = 1.0675 and mbik2 =
        // 1.0. These two ratios are the only record of how the background was distorted.
        mbik1=mBackgroundImage.getWidth()/mbix1;
        mbik2=mBackgroundImage.getHeight()/mbiy1;
        
        mBackgroundImageWindow=BitmapFactory.decodeResource(resources, R.drawable.myfonwindow);  
        // Applying the background's own stretch keeps the window the same fraction of the screen
        // that it is of the source background, so the two stay aligned.
        mBackgroundImageWindow = Bitmap.createScaledBitmap(mBackgroundImageWindow, (int)(mBackgroundImageWindow.getWidth()*mbik1), (int)(mBackgroundImageWindow.getHeight()*mbik2) , true);
        
        bonusYellow = BitmapFactory.decodeResource(resources, R.drawable.bong00);                  
        bonusYellow = Bitmap.createScaledBitmap(bonusYellow,(int)(bonusYellow.getWidth()*kmatreshka) ,
               (int)(bonusYellow.getHeight()*kmatreshka), true);
               
        
        picBegunoklistdown= BitmapFactory.decodeResource(resources, R.drawable.begunoklistdown);   
        picBegunoklistdown = Bitmap.createScaledBitmap(picBegunoklistdown,(int)(picBegunoklistdown.getWidth()*kmatreshka) ,(int)(picBegunoklistdown.getHeight()*kmatreshka), true);  
        
        picBegunoklistleft= BitmapFactory.decodeResource(resources, R.drawable.begunoklistleft);   
        picBegunoklistleft = Bitmap.createScaledBitmap(picBegunoklistleft,(int)(picBegunoklistleft.getWidth()*kmatreshka) ,(int)(picBegunoklistleft.getHeight()*kmatreshka), true);  
        
        picBegunoklistright= BitmapFactory.decodeResource(resources, R.drawable.begunoklistright);   
        picBegunoklistright = Bitmap.createScaledBitmap(picBegunoklistright,(int)(picBegunoklistright.getWidth()*kmatreshka) ,(int)(picBegunoklistright.getHeight()*kmatreshka), true);            

        picBegunoklistup= BitmapFactory.decodeResource(resources, R.drawable.begunoklistup);   
        picBegunoklistup = Bitmap.createScaledBitmap(picBegunoklistup,(int)(picBegunoklistup.getWidth()*kmatreshka) ,(int)(picBegunoklistup.getHeight()*kmatreshka), true);           
        
        // This is an exact equality test. Only a height of exactly 240 selects begunokprozrsm, and
        // every other height uses begunokprozr. Both branches scale the result by kmatreshka.
        if (MenuActivity.heightMenu==240) {
            picBegunokprozr= BitmapFactory.decodeResource(resources, R.drawable.begunokprozrsm);   
            picBegunokprozr = Bitmap.createScaledBitmap(picBegunokprozr,(int)(picBegunokprozr.getWidth()*kmatreshka) ,(int)(picBegunokprozr.getHeight()*kmatreshka), true);                           
        } else {
            picBegunokprozr= BitmapFactory.decodeResource(resources, R.drawable.begunokprozr);   
            picBegunokprozr = Bitmap.createScaledBitmap(picBegunokprozr,(int)(picBegunokprozr.getWidth()*kmatreshka) ,(int)(picBegunokprozr.getHeight()*kmatreshka), true);                           
        }
        
        BaseActivity.percentLoading = 80;   
     
        picBegunokromashka= BitmapFactory.decodeResource(resources, R.drawable.begunokromashka);   
        picBegunokromashka = Bitmap.createScaledBitmap(picBegunokromashka,(int)(picBegunokromashka.getWidth()*kmatreshka) ,(int)(picBegunokromashka.getHeight()*kmatreshka), true);            
        
        picBegunokseredina0= BitmapFactory.decodeResource(resources, R.drawable.begunokseredina);   
        picBegunokseredina0 = Bitmap.createScaledBitmap(picBegunokseredina0,(int)(picBegunokseredina0.getWidth()*kmatreshka) ,(int)(picBegunokseredina0.getHeight()*kmatreshka), true);            
        
        picBegunokseredina= BitmapFactory.decodeResource(resources, R.drawable.begunokseredina);   
        // The width is fixed at 1 pixel while the height follows kmatreshka, producing a
        // one-pixel-wide column of the image. picBegunokseredina0 keeps the full scaled width of
        // the same drawable.
        picBegunokseredina = Bitmap.createScaledBitmap(picBegunokseredina,1,(int)(picBegunokseredina.getHeight()*kmatreshka), true);            
        
        
        bonusR = BitmapFactory.decodeResource(resources, R.drawable.bonr00);    
        bonusR = Bitmap.createScaledBitmap(bonusR,(int)(bonusR.getWidth()*kmatreshka) ,(int)(bonusR.getHeight()*kmatreshka), true);     
        bonusF = BitmapFactory.decodeResource(resources, R.drawable.bonb00);    
        bonusF = Bitmap.createScaledBitmap(bonusF,(int)(bonusF.getWidth()*kmatreshka) ,(int)(bonusF.getHeight()*kmatreshka), true);   
        
        congratPic1 = BitmapFactory.decodeResource(resources, R.drawable.congratulations);    
        congratPic1 = Bitmap.createScaledBitmap(congratPic1,(int)(congratPic1.getWidth()*kmatreshka) ,(int)(congratPic1.getHeight()*kmatreshka), true);           
        // Each slot is decoded and then replaced by its scaled copy in place, so the slot briefly
        // holds the unscaled bitmap before the second assignment.
        congratPic[0] = BitmapFactory.decodeResource(resources, R.drawable.cnkonf1);    
        congratPic[0] = Bitmap.createScaledBitmap(congratPic[0],(int)(congratPic[0].getWidth()*kmatreshka),(int)(congratPic[0].getHeight()*kmatreshka), true);
        congratPic[1] = BitmapFactory.decodeResource(resources, R.drawable.cnkonf2);    
        congratPic[1] = Bitmap.createScaledBitmap(congratPic[1],(int)(congratPic[1].getWidth()*kmatreshka) ,(int)(congratPic[1].getHeight()*kmatreshka), true);
        congratPic[2] = BitmapFactory.decodeResource(resources, R.drawable.cnkonf3);    
        congratPic[2] = Bitmap.createScaledBitmap(congratPic[2],(int)(congratPic[2].getWidth()*kmatreshka) ,(int)(congratPic[2].getHeight()*kmatreshka), true);
        congratPic[3] = BitmapFactory.decodeResource(resources, R.drawable.cnkonf4);    
        congratPic[3] = Bitmap.createScaledBitmap(congratPic[3],(int)(congratPic[3].getWidth()*kmatreshka) ,(int)(congratPic[3].getHeight()*kmatreshka), true);
        congratPic[4] = BitmapFactory.decodeResource(resources, R.drawable.cnkonf5);    
        congratPic[4] = Bitmap.createScaledBitmap(congratPic[4],(int)(congratPic[4].getWidth()*kmatreshka) ,(int)(congratPic[4].getHeight()*kmatreshka), true);
        congratPic[5] = BitmapFactory.decodeResource(resources, R.drawable.cnkonf6);    
        congratPic[5] = Bitmap.createScaledBitmap(congratPic[5],(int)(congratPic[5].getWidth()*kmatreshka) ,(int)(congratPic[5].getHeight()*kmatreshka), true);
        
        BaseActivity.percentLoading = 90;   

        bitSvet= BitmapFactory.decodeResource(resources, R.drawable.svet1);                   
        bitSvet = Bitmap.createScaledBitmap(bitSvet,(int)(bitSvet.getWidth()*kmatreshka) ,
               (int)(bitSvet.getHeight()*kmatreshka), true);        

        picBack = BitmapFactory.decodeResource(resources, R.drawable.buttleft);                    
        picBack = Bitmap.createScaledBitmap(picBack, (int)(picBack.getWidth()*kmatreshka), (int)(picBack.getHeight()*kmatreshka), true);  
        
        picNext = BitmapFactory.decodeResource(resources, R.drawable.buttnext);                    
        picNext = Bitmap.createScaledBitmap(picNext, (int)(picNext.getWidth()*kmatreshka), (int)(picNext.getHeight()*kmatreshka), true);  
        
        
        //Музыка
        // MediaPlayer.create returns null when the resource cannot be prepared, so each of these
        // fields can end up null.
        muzGameFon = MediaPlayer.create(context, R.raw.kadril);
        
        ButSound = MediaPlayer.create(context, R.raw.menubutton);
        
        muzGameWin = MediaPlayer.create(context, R.raw.win);
        
        dollSad = MediaPlayer.create(context, R.raw.dollsad);
        
        dollHappy = MediaPlayer.create(context, R.raw.dollhappy);        
        
        catMeoy = MediaPlayer.create(context, R.raw.catmeow);  
        
        dogBarking = MediaPlayer.create(context, R.raw.dogbarking);  
        
        muzDed = MediaPlayer.create(context, R.raw.ded);         
        
        muzBabka = MediaPlayer.create(context, R.raw.babka);  
        
        candyBonus =  MediaPlayer.create(context, R.raw.candybonus);  
        
        dollSmile = MediaPlayer.create(context, R.raw.dollsmile);    
        
        dollUhh = MediaPlayer.create(context, R.raw.dolluhh);    
        
        stripSound = MediaPlayer.create(context, R.raw.stripsound);    
        
        stripRustle = MediaPlayer.create(context, R.raw.striprustle);    
        
        candyLose = MediaPlayer.create(context, R.raw.candyloss); 
        
        // This is only configured when creation succeeded. 0.5 is half of full gain, applied
        // equally to the left and right channels, and looping makes the track restart when it
        // reaches the end.
        if (muzGameFon!=null) {      
            muzGameFon.setVolume(0.5f,0.5f);
            muzGameFon.setLooping(true);
        }
        
        muzGameOver = MediaPlayer.create(context, R.raw.gameover);         
        
        candyGuess = MediaPlayer.create(context, R.raw.candyguess);      
        
        muzGameFonCong = MediaPlayer.create(context, R.raw.finalmusic);  
        // Gets the same looping and half volume as muzGameFon, again only when MediaPlayer.create
        // returned a player.
        if (muzGameFonCong!=null) {      
            muzGameFonCong.setLooping(true);
            muzGameFonCong.setVolume(0.5f,0.5f);
        }           
        
        // Set last, after every bitmap and player field has been assigned, so a reader that waits
        // for true sees the full set of resources.
        BaseActivity.trueLoading=true;
    } 

    
    /**
     * Returns five of the players to the idle state. After a reset, each needs a data source and
     * preparation again before it can play; the other players are left untouched. All five must be
     * non-null, so this assumes run finished and their creation succeeded.
     */
    public void resetMusic() {
        muzGameFon.reset();
        muzGameFonCong.reset();
        ButSound.reset();
        muzGameWin.reset();
        muzGameOver.reset();
    }
    
    /**
     * Releases the pixel memory of the listed bitmaps through recycle. A recycled bitmap throws if
     * it is drawn, so rendering with these fields must stop first. Every listed field and array
     * slot must be non-null, so this may only follow a run that completed.
     */
    public void resetPic() {
        // Loops over the whole array, so all 15 sharm slots and, in the next loop, all 10
        // numberDec slots are released.
        for (int i=0; i<sharm.length; i++ ) {
            sharm[i].recycle();         
        }
        for (int i=0; i<numberDec.length; i++ ) {
            numberDec[i].recycle();         
        }
        matrehska.recycle();
        matrehskaLeft.recycle();
        matrehskaRight.recycle();
        matrehskaMorganie.recycle();
        matrSad1.recycle();
        matrSad2.recycle();
        matrSmile1.recycle();
        matrSmile2.recycle();
        bitZuk.recycle();
        ten.recycle();
        LevelRus.recycle();
        butPause.recycle();
        pauseToGame.recycle();
        pauseToMenu.recycle();
        strPause.recycle();
        butEndAgain.recycle();
        butEndMenu.recycle();
        strEndGame.recycle();
        strYouError.recycle();
        bitPressAnyKeyRus.recycle();
        bitIsKonfRus.recycle();
        // Releases the stretched copy held in the field; the unscaled background decoded first in
        // run is not referenced by this field.
        mBackgroundImage.recycle();
        bonusYellow.recycle();
        bonusR.recycle();
        bonusF.recycle();
        congratPic1.recycle();
        congratPic[0].recycle();
        congratPic[1].recycle();
        congratPic[2].recycle();
        congratPic[3].recycle();
        congratPic[4].recycle();
        congratPic[5].recycle();
        
        // bitSvet is the last bitmap released; picture fields not named in this method keep their
        // pixels after the call.
        bitSvet.recycle();   
    }
    
}
