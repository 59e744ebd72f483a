/*
 * Runs a playable 3×3 colour-cube puzzle in an AWT window. cube[6][9] holds one colour index per
 * sticker and is drawn twice into an offscreen image: as a flat cross-shaped net and as a skewed
 * pictorial view. A background thread repaints it every 500 ms. Mouse and key handlers only change
 * fields such as goturn, turntime and rmode; the turns themselves happen inside paintmain on the
 * next repaint, and every face turn goes through turncube and chg4cube. The hint list solve[]
 * names faces by their centre colour, so whole-cube reorientations never make it stale. A built-in
 * solver turns cube directly, records its turns into solve[], then restores the starting position
 * from replay.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

/**
 * The frame is its own listener for mouse, key, window and menu events, and its own Runnable for
 * threadMT. threadMT only calls repaint, so the drawing and the turns it triggers run in paint.
 */
public class iq extends Frame implements Runnable, MouseMotionListener, MouseListener, KeyListener,WindowListener, ActionListener {
    /**
     * Offg draws into Offscreenimage, which paint creates once at the frame's size on the first
     * call. The finished picture is then copied to the screen with a single drawImage.
     */
    Graphics  Offg;
    Image     Offscreenimage;
    /**
     * showwriter draws the credit line only when id differs from "Owner".
     */
    String id="Owner";

    String fonName   = "Courier";
    /**
     * Selects what paint draws. "web" is the main view, "F1" the key help and "WhatThis" the about
     * text. "helpcube" and "Solve" show the main view plus hint squares. Any other value falls
     * back to the main view.
     */
    String rmode     = "web";
    /**
     * Save refuses to write while this is "applet"; main sets it to "main".
     */
    String run_in    = "applet";     // main or applet ?
    int fonSize      = 12;      //text font size
    int fonR         = 0;      //text colour
    int fonG         = 0;
    int fonB         = 0;
    int clrR1        = 255;
    int clrG1        = 0;
    int clrB1        = 0;

    int bgR          = 130;    //background colour
    int bgG          = 130;
    int bgB          = 180;
    int bgL          = 20;     //left margin
    int bgT          = 53;     //top margin
    /**
     * bgT is reset to bgTOP+20 by showwriter after every paint, so only the first paint uses the
     * top margin of 53.
     */
    int bgTOP        = bgT;
    /**
     * Both sizes are replaced by the real frame size on the first paint. painttime right-aligns
     * the clock against bgX.
     */
    static int bgX   = 610;                  //window width
    static int bgY   = 380;                //window height


    int mousex;
    int mousey;
    /**
     * mouseReleased adds this to goturn, and paintmain subtracts 1 per paint. With 2, a value
     * above clicktime means two releases arrived before the first was used up.
     */
    int clicktime=2;

    /**
     * Side of one net sticker in pixels. Cells step by sizexy+2, leaving a 2 px gap.
     */
    int sizexy=25;
    /**
     * Indexed cube[face][sticker], with face 0–5 and sticker row*3+column in the 3×3 grid as drawn
     * in the net. Sticker 4 is the centre, 0, 2, 6 and 8 are corners, and 1, 3, 5 and 7 are edges.
     * Values are facecolor indices 0–5, or 9 for a sticker read from a file that could not be
     * mapped.
     */
    int cube[][];
    /**
     * A copy of the position at the start of a game or a solver run; replaycube copies it back
     * into cube.
     */
    int replay[][];

    /**
     * A queue of centre colour indices, where 9 marks an empty slot. Entry 0 is the next hint,
     * meaning one clockwise quarter turn of the face whose centre has that colour.
     */
    int solve[];
    int maxmix=20;
    int maxhelp=2000;

    /**
     * Next free slot while the solver records turns. makeitZ resets it to 0 before each run.
     */
    int solveidx=0;


    /**
     * Stickers use indices 0–5; index 9 is black, drawn for unknown stickers.
     */
    Color facecolor[];
    int goturn=0;
    /**
     * Face picked by the last single click; 9 means none. paintmain uses the hovered face while
     * this is above 5.
     */
    int lastface=9;
    /**
     * Lookup for loading files: a letter's position is its colour index, so 'Y' gives 0 and 'W'
     * gives 5.
     */
    String sss="YRGOBW";
    String face;
    String setface;
    String turnstr="Clockwise";
    /**
     * Quarter turns per double click. 1 is clockwise, 2 a half turn, and 3 (three clockwise
     * quarters) anticlockwise. turnstr holds the matching label.
     */
    int turntime=1;
    int drawcube6=9;


    /**
     * Stays null until the first chgmenulang. Once it is set, each later chgmenulang is treated as
     * a language switch.
     */
    MenuBar menubar=null;

    String menulang="Chinese";
    String titlename="";

    String m100="";
    String m101="";
    String m102="";
    String m103="";

    String m200="";
    String m201="";
    String m202="";
    String m203="";

    String m900="";
    String m901="";
    String m902="";
    String m903="";
    String m904="";

    String mess1="";
    String mess2="";
    String mess3="";
    String mess4="";
    String mess5="";
    String mess6="";
    String mess7="";
    String mess8="";
    String mess9="";
    String mess10="";
    String mess11="";
    String mess12="";
    String mess13="";


    public iq() {

        // Must run before turnstr is assigned, because mess13 is empty until chgmenulang fills it.
        chgmenulang();
        turnstr=mess13;
        cube= new int[6][9];
        replay= new int[6][9];
        int i,j;

        // Every sticker equals its face index, which is the solved state; replay starts identical.
        for (i=0;i<6;i++){
        for (j=0;j<9;j++){
            cube[i][j]=i;
            replay[i][j]=i;
        }
        }

        // All 9, so no hints exist until a scramble or a solve fills the queue.
        solve = new int[maxhelp];
        for (i=0;i<maxhelp;i++){
           solve[i]=9;
        }


        facecolor= new Color[10];

        facecolor[0]=new Color(230,230,0);
        facecolor[1]=new Color(210,0,0);
        facecolor[2]=new Color(0,230,0);
        facecolor[3]=new Color(250,130,0);
        facecolor[4]=new Color(0,0,230);
        facecolor[5]=new Color(255,255,255);
        facecolor[6]=new Color(255,0,255);
        facecolor[7]=new Color(0,255,255);
        facecolor[8]=new Color(128,128,128);
        facecolor[9]=new Color(0,0,0);

        setSize(bgX,bgY);

        // threadMT asks for a repaint every 500 ms while the program runs. That cadence updates
        // the clock and drives the click countdown in paintmain.
        if (threadMT == null) {
          threadMT = new Thread(this);
          threadMT.start();
        }
        addKeyListener(this);
        addMouseListener(this);
        addMouseMotionListener(this);   //MouseMotionListener
        addWindowListener(this);        //WindowListener

        setLocation(100,50);

    }


    /**
     * Rebuilds every text and the menu bar. On the first call (menubar null) the language stays as
     * set. Each later call removes the old bar and flips menulang between the two values. The
     * escaped defaults are assigned first and replaced only when menulang is "English".
     * actionPerformed recognises items by these label strings, so they must stay distinct within
     * one language.
     */
    void chgmenulang(){

        if (menubar != null ) {
             remove(menubar);
             if (menulang=="Chinese") {
                 menulang="English";
             }else{
                  menulang="Chinese";
             }
        }


    titlename="IQ Cube \u3010\u626d\u8a08\u9ab0\u3011 Rubik's Cub  [V1.8]";

    m100="\u6a94\u6848";
    m101="\u7d50\u675f";
    m102="\u958b\u555f\u820a\u6a94";
    m103="\u5132\u5b58";

    m200="\u9078\u9805";
    m201="\u91cd\u65b0\u958b\u59cb";
    m202="\u958b\u59cb\u65b0\u5c40";
    m203="\u65b0\u5c40\u63d0\u793a";

    m900="\u8aaa\u660e";
    m901="English Menu";
    m902="\u4f7f\u7528\u65b9\u6cd5";
    m903="\u95dc\u65bc\u672c\u7a0b\u5e8f";
    m904="\u627e\u51fa\u89e3\u6cd5";

    mess1="\u5617\u8a66\u89e3\u5c40\ufe56";
    mess2="\u7121\u6cd5\u89e3\u2026\u2026";
    mess3="\u5b8c\u6210";
    mess4="\u65b0\u5c40\ufe56";

    mess5="\u6309\u9375\uff1a\n\uff26\uff11\uff1a\u958b\u555f\uff0f\u95dc\u9589\u672c\u8aaa\u660e\n\uff26\uff12\uff1a\u628a\u626d\u52d5\u65b9\u5411\u8a2d\u5b9a\u70ba\u9006\u6642\u91dd\u65b9\u5411\n\uff26\uff13\uff1a\u628a\u626d\u52d5\u65b9\u5411\u8a2d\u5b9a\u70ba\uff11\uff18\uff10\u5ea6\n\uff26\uff14\uff1a\u628a\u626d\u52d5\u65b9\u5411\u8a2d\u5b9a\u70ba\u9806\u6642\u91dd\u65b9\u5411\n\uff26\uff16\uff1a\u65b0\u5c40\u63d0\u793a\uff08\u6309\u6b21\u5e8f\u7531\u5de6\u81f3\u53f3\uff0c\u7531\u4e0a\u81f3\u4e0b\uff0c\u6309\u63d0\u793a\u65b9\u683c\u7684\u984f\u8272\n\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u5c0d\u61c9\u626d\u8a08\u9ab0\u4e2d\u5fc3\u9ede\u70ba\u8a72\u984f\u8272\u7684\u4e00\u9762\u4ee5\u9806\u6642\u91dd\u65b9\u5411\n\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u626d\u52d5\u4e5d\u5341\u5ea6\u5c31\u53ef\u4ee5\u5b8c\u6210\uff09\n\n\u6ed1\u9f20\uff1a\n\u55ae\u6309\uff1a\u9078\u64c7\u6b63\u5411\u9762\uff08\u89c0\u5bdf\u9762\uff09\n\u96d9\u6309\uff1a\u626d\u52d5\n\n\n\u3010\u6309\uff26\uff15\u8fd4\u56de\u3011";

    mess6="\n\n\uff29\uff31\u7a4d\u6728\uff08\u5728\u9999\u6e2f\u4fd7\u7a31\u53eb\u300c\u626d\u8a08\u9ab0\u300d\uff09\uff0c\u662f\u591a\u5e74\u524d\u66fe\u5728\u9999\u6e2f\u98a8\u884c\u4e00\u6642\u7684\u667a\u529b\u73a9\u5177\uff0c\n\u73a9\u6cd5\u662f\u900f\u904e\u6bcf\u6b21\u626d\u52d5\u516d\u500b\u984f\u8272\u9762\u7684\u5176\u4e2d\u4e00\u9762\uff0c\u626d\u5440\u626d\uff0c\u626d\u5230\u6240\u6709\u76f8\u540c\u984f\u8272\u7684\u90fd\u5728\u540c\n\u4e00\u500b\u9762\uff0c\u5373\u516d\u500b\u9762\u5206\u5225\u662f\u516d\u7a2e\u4e0d\u540c\u7684\u984f\u8272\uff0c\u5c31\u7b97\u5b8c\u6210\u3002\n\n\u7576\u5e74\u66fe\u7d93\u6709\u96fb\u8996\u53f0\u958b\u904e\u6bd4\u8cfd\u8b93\u4eba\u53c3\u52a0\u9b25\u5feb\u9084\u5b8c\u516d\u9762\uff0c\u4e0d\u904e\u73fe\u5728\u5df2\u7d93\u5f88\u5c11\u518d\u898b\u5230\u6b64\u73a9\n\u610f\u4e86\uff0c\u591a\u6578\u898b\u5230\u7684\u626d\u8a08\u9ab0\u90fd\u662f\u7528\u4f5c\u64fa\u8a2d\u88dd\u98fe\uff0c\u5f88\u5c11\u898b\u4eba\u73a9\u4e86\u3002\n\n\n\u3010\u6309\uff26\uff15\u8fd4\u56de\u3011";
             mess7="\u627e\u4e0d\u5230\u6a94\u6848";
             mess8="\u6a94\u6848\u63d0\u53d6\u5931\u6557";
             mess9="\u56e0\u7db2\u7d61\u5b89\u5168\u95dc\u4fc2\uff0c\u6b64\u529f\u80fd\u4e0d\u80fd\u5728\u7db2\u9801\u7248\u672c\u4e0a\u57f7\u884c";
             mess10="\u6a94\u6848\u5132\u5b58\u5b8c\u6210";
             // mess11–mess13 get the same English words in both branches, so turnstr matches them
             // whichever language is active.
             mess11="Anti-clockwise";
             mess12="180 degree";
             mess13="Clockwise";


            if (menulang=="English") {

    titlename="IQ Cube / Rubik's Cub  [V1.8]";

    m100="File";
    m101="Exit";
    m102="Open";
    m103="Save";

    m200="Option";
    m201="RePlay";
    m202="New Game";
    m203="Hints";

    m900="Help";
    m901="Chinese Menu";
    m902="How to use";
    m903="About...";
    m904="Solve it";

    mess1="Try to solve?";
    mess2="Cannot solve...";
    mess3="Finish";
    mess4="New Game?";
    mess5="Key:\nF1:Open/Close this menu\nF2:Set to Anti-clockwise\nF3:Set to 180 degree\nF4:Set to Clockwise\nF6:Hints\n\n\nMouse:\nClick:Choose the Face\nDbl-click:Turn the Face\n\n\n[Press F5 to Return]";
    mess6="\n\n\uff29\uff31\u7a4d\u6728\uff08\u5728\u9999\u6e2f\u4fd7\u7a31\u53eb\u300c\u626d\u8a08\u9ab0\u300d\uff09\uff0c\u662f\u591a\u5e74\u524d\u66fe\u5728\u9999\u6e2f\u98a8\u884c\u4e00\u6642\u7684\u667a\u529b\u73a9\u5177\uff0c\n\u73a9\u6cd5\u662f\u900f\u904e\u6bcf\u6b21\u626d\u52d5\u516d\u500b\u984f\u8272\u9762\u7684\u5176\u4e2d\u4e00\u9762\uff0c\u626d\u5440\u626d\uff0c\u626d\u5230\u6240\u6709\u76f8\u540c\u984f\u8272\u7684\u90fd\u5728\u540c\n\u4e00\u500b\u9762\uff0c\u5373\u516d\u500b\u9762\u5206\u5225\u662f\u516d\u7a2e\u4e0d\u540c\u7684\u984f\u8272\uff0c\u5c31\u7b97\u5b8c\u6210\u3002\n\n\u7576\u5e74\u66fe\u7d93\u6709\u96fb\u8996\u53f0\u958b\u904e\u6bd4\u8cfd\u8b93\u4eba\u53c3\u52a0\u9b25\u5feb\u9084\u5b8c\u516d\u9762\uff0c\u4e0d\u904e\u73fe\u5728\u5df2\u7d93\u5f88\u5c11\u518d\u898b\u5230\u6b64\u73a9\n\u610f\u4e86\uff0c\u591a\u6578\u898b\u5230\u7684\u626d\u8a08\u9ab0\u90fd\u662f\u7528\u4f5c\u64fa\u8a2d\u88dd\u98fe\uff0c\u5f88\u5c11\u898b\u4eba\u73a9\u4e86\u3002\n\n\n[Press F5 to Return]";
             mess7="File Not Find";
             mess8="Cannot Open File";
             mess9="This Function Not Available for Applet";
             mess10="File Saved";
             mess11="Anti-clockwise";
             mess12="180 degree";
             mess13="Clockwise";
            }


        // A new bar is built on every call, so the items always carry the current language's
        // labels.
        menubar= new MenuBar();
        setMenuBar(menubar);
        setTitle(titlename);


        Menu m1 = new Menu(m100);
        m1.addActionListener(this);
        menubar.add(m1);

        MenuItem m11=new MenuItem(m102);
        m11.addActionListener(this);
        m1.add(m11);

        MenuItem m12=new MenuItem(m103);
        m12.addActionListener(this);
        m1.add(m12);

        m1.addSeparator();
        // The local named m103 carries the m101 label (exit). The field m103 still holds the Save
        // label that actionPerformed compares against.
        MenuItem m103=new MenuItem(m101);
        m103.addActionListener(this);
        m1.add(m103);


        Menu m2 = new Menu(m200);
        m2.addActionListener(this);
        menubar.add(m2);

        MenuItem m21=new MenuItem(m201);
        m21.addActionListener(this);
        m2.add(m21);

        MenuItem m22=new MenuItem(m202);
        m22.addActionListener(this);
        m2.add(m22);

        MenuItem m24=new MenuItem(m203);
        m24.addActionListener(this);
        m2.add(m24);


        Menu m9 = new Menu(m900);
        m9.addActionListener(this);

        menubar.add(m9);
        menubar.setHelpMenu(m9);

        MenuItem m91=new MenuItem(m901);
        m91.addActionListener(this);
        m9.add(m91);

        m9.addSeparator();
        MenuItem m93=new MenuItem(m902);
        m93.addActionListener(this);
        m9.add(m93);


        m9.addSeparator();
        MenuItem m92=new MenuItem(m903);
        m92.addActionListener(this);
        m9.add(m92);

        MenuItem m94=new MenuItem(m904);
        m94.addActionListener(this);
        m9.add(m94);



    }

    public static void main(String[] args) {
        // The constructor has already started the repaint thread and built the menus; setting
        // run_in afterwards unlocks Save.
        iq k = new  iq();
        k.run_in="main";
        k.setSize(bgX,bgY);
        k.setVisible(true);
    } //main

    /**
     * Draws the window icon inside a square of side s, using s/6 as the unit. For s=48 the unit is
     * 8, giving xy1=24, xy2=48, t=12 and t1=20. The two half-size circles are then 24 px wide and
     * the two dots 8 px wide.
     */
    void paintlogo(Graphics g,int s){

        s=s/6;
        int xy1=s*3;
        int xy2=s*6;
        int t=xy1/2;
        int t1=xy1-s/2;

        g.setColor(new Color(128,0,0));
        g.fillRect(0,0,xy2,xy2);

        g.setColor(new Color(255,255,255));
        g.fillOval(0,0,xy2-1,xy2-1);

        g.setColor(new Color(0,0,0));
        g.fillOval(t,0,xy1,xy1);
        g.fillArc(0,0,xy2,xy2,-90,180);

        g.setColor(new Color(255,255,255));
        g.fillOval(t,xy1,xy1,xy1);

        g.fillOval(t1,s,s,s);

        g.setColor(new Color(0,0,0));
        g.fillOval(t1,xy1+s,s,s);
    }


    /**
     * Skips AWT's default background clear before paint. The offscreen image covers the whole
     * frame, so a clear would only add flicker.
     */
    public void update(Graphics g) {
    paint(g);
    } //update

    public void paint(Graphics g) {

      // Deferred to the first paint because createImage needs a displayable frame. Calling mixcube
      // here makes the new-game prompt appear when the window first shows.
      if (Offg==null) {
         bgX=getSize().width;
         bgY=getSize().height;
         Offscreenimage=createImage(bgX,bgY);
         Offg=Offscreenimage.getGraphics();
         setBackground(new Color(bgR,bgG,bgB));
         int ss=48;
         Image logoimg=createImage(ss,ss);
         paintlogo(logoimg.getGraphics(),ss);
         setIconImage(logoimg);
         mixcube();
      }


        if (rmode.equals("web")) {
              paintmain(Offg);
        }else if (rmode.equals("F1")){
              paintF1(Offg,whF1());
        }else if (rmode.equals("WhatThis")){
              paintF1(Offg,whWhatThis());
        }else if (rmode.equals("helpcube")){
              paintmain(Offg);
              showhelpcube(Offg);
        }else if (rmode.equals("Solve")){
              paintmain(Offg);
              showhelpcube(Offg);
        }else{
              paintmain(Offg);
        }

        // Runs last so the clock sits on top of any view. Its bgT reset also takes effect from the
        // next paint.
        showwriter(Offg);
        g.drawImage(Offscreenimage,0,0,this);

    }

     /**
      * Redraws the main view and also carries out pending clicks, so a turn happens during the
      * paint that follows the mouse event, not in the listener.
      */
     void paintmain(Graphics g){

        int sxx=getSize().width;
        int syy=getSize().height;

        g.setColor(getBackground());
        g.fillRect(0,0,sxx,syy);

        g.setColor(getForeground());
        g.setColor(new Color(0,0,0));
        g.setFont(new Font("Helvetica", Font.BOLD|Font.ITALIC, 12));
        g.drawString(turnstr,bgL,bgT+15);


        // With sizexy=25, p=27 is the sticker step and pp=96 the face stride. Before margins, the
        // face origins are 0:(96,0), 1:(0,96), 2:(96,96), 3:(192,96), 4:(288,96) and 5:(96,192),
        // which forms a cross.
        int p=sizexy+2;
        int pp=p*3+15;
        int x,y,i,j,ii,jj;

        for (i=0;i<6;i++){
            x=0;
            y=0;

            if (i==0){
                x=pp;
                y=0;
            }else if (i==1){
                x=0;
                y=pp;
            }else if (i==2){
                x=pp;
                y=pp;
            }else if (i==3){
                x=pp*2;
                y=pp;
            }else if (i==4){
                x=pp*3;
                y=pp;
            }else if (i==5){
                x=pp;
                y=pp*2;
            }

            x=x+bgL;
            y=y+bgT;

            for (j=0;j<9;j++){
                ii=0;
                jj=0;

                // Sticker j sits at column j%3 and row j/3, each one step p from the face origin.
                if (j==0) {
                    ii=x;
                    jj=y;
                    }else if (j==1) {
                    ii=x+p;
                    jj=y;
                    }else if (j==2) {
                    ii=x+p*2;
                    jj=y;
                    }else if (j==3) {
                    ii=x   ;
                    jj=y+p;
                    }else if (j==4) {
                    ii=x+p;
                    jj=y+p;
                    }else if (j==5) {
                    ii=x+p*2;
                    jj=y+p;
                    }else if (j==6) {
                    ii=x    ;
                    jj=y+p*2;
                    }else if (j==7) {
                    ii=x+p;
                    jj=y+p*2;
                    }else if (j==8) {
                    ii=x+p*2;
                    jj=y+p*2;
                    }


                g.setColor(facecolor[cube[i][j]]);
                g.fillRect(ii,jj,sizexy,sizexy);

                g.setColor(Color.black);
                g.drawRect(ii,jj,sizexy,sizexy);


            }

            // Uses strict bounds, so the mouse must be inside the 81 px block of face i, not on
            // its edge.
            if (mousex>x &&
                mousex<x+p*3 &&
                mousey>y &&
                mousey<y+p*3){

                g.setColor(facecolor[cube[i][4]]);
                g.setFont(new Font("Helvetica", Font.BOLD|Font.ITALIC, 12));
                g.drawString(turnstr,bgL,bgT+15);

                // Trace for one click: the release sets goturn=2, the first paint stores
                // lastface=i and counts down to 1, and the next paint sees 1 and reorients with
                // facecube. If a second release arrives before that next paint, goturn becomes 3,
                // which is above 2, so turncube3 turns the picked face and the count restarts at
                // 0.
                if (goturn>clicktime){

                    if (lastface>5){
                        lastface=i;
                    }
                    turncube3(lastface);
                    goturn=0;

                    g.drawString("turn",bgL,100);
                }else if (goturn==1) {

                    if (lastface>5){
                        lastface=i;
                    }

                    facecube(lastface);

                    g.drawString("face",bgL,100);
                }else {
                    lastface=i;
                }
            }


        } //i

        // The countdown runs even when the mouse is off the net, so a pending click can expire
        // without effect.
        if (goturn>0) {
            goturn=goturn-1;
        }


        // The pictorial view draws each sticker as a parallelogram. It starts at corner xp[0] and
        // uses edge vectors (b11,b22) along a row and (bb1,bb2) down a column, with p1=7 and
        // p2=14. xq and yq accumulate across faces, so each face's origin depends on the faces
        // drawn before it.
        int bb1,bb2,b11,b22;
        int xp[]=new int[4];
        int yp[]=new int[4];
        int p1=7;
        int p2=p1+p1;
        int xq=220;
        int yq=290;

        for (i=0;i<6;i++){

            b11=p2;
            b22=-p1;
            bb1=p2;
            bb2=p1;

            if (i==1){
                b11=p2;
                b22=p1;
                bb1=0;
                bb2=p2;
            }else if (i==2){
                xq=xq+p2+p2+p2;
                yq=yq+p1+p1+p1;
                b11=p2;
                b22=-p1;
                bb1=0;
                bb2=p2;
            }else if (i==3){
                xq=xq+p2+p2+p2+p2;
                yq=yq+(-p1)+(-p1)+(-p1);
                b11=p2;
                b22=-p1;
                bb1=0;
                bb2=p2;
            }else if (i==4){
                xq=xq+p2+p2+p2;
                yq=yq+(-p1)+(-p1)+(-p1);
                b11=p2;
                b22=p1;
                bb1=0;
                bb2=p2;
            }else if (i==5){
                yq=yq+p2+p2+p2+p1+p1+p1+p1+p1+p1;
                b11=-p2;
                b22=-p1;
                bb1=p2;
                bb2=-p1;
            }


            for (j=0;j<9;j++){

                // Example for face 0, sticker 4: xp[0]=220+14+14=248 and yp[0]=290+7-7=290. The
                // remaining corners then come out as (262,283), (276,290) and (262,297).
                xp[0]=xq;
                yp[0]=yq;

                if (j==1){
                    xp[0]=xq+b11;
                    yp[0]=yq+b22;
                }else if (j==2){
                     xp[0]=xq+b11+b11;
                    yp[0]=yq+b22+b22;
                }else if (j==3){
                    xp[0]=xq+bb1;
                    yp[0]=yq+bb2;
                }else if (j==4){
                    xp[0]=xq+bb1+b11;
                    yp[0]=yq+bb2+b22;
                }else if (j==5){
                    xp[0]=xq+bb1+b11+b11;
                    yp[0]=yq+bb2+b22+b22;
                }else if (j==6){
                    xp[0]=xq+bb1+bb1;
                    yp[0]=yq+bb2+bb2;
                }else if (j==7){
                    xp[0]=xq+bb1+bb1+b11;
                    yp[0]=yq+bb2+bb2+b22;
                }else if (j==8){
                    xp[0]=xq+bb1+bb1+b11+b11;
                    yp[0]=yq+bb2+bb2+b22+b22;
                }

                xp[1]=xp[0]+b11;
                yp[1]=yp[0]+b22;
                xp[2]=xp[1]+bb1;
                yp[2]=yp[1]+bb2;
                xp[3]=xp[2]-b11;
                yp[3]=yp[2]-b22;

                g.setColor(facecolor[cube[i][j]]);
                g.fillPolygon(xp,yp,4);
                g.setColor(Color.black);
                g.drawPolygon(xp,yp,4);
            }

        }

        drawcube6=9;

    }




    /**
     * Draws each hint entry below 6 as a 7 px square on a 9 px pitch, 10 per row and 10 rows per
     * block. Every 100 entries the column moves right by 9*11=99 px. Entries equal to 9 keep their
     * slot but draw nothing. Example: i=123 is in block 1, with xx=3 and yy=2, so the square lands
     * at (205+99+27, 68+18) = (331, 86).
     */
    void showhelpcube(Graphics g){

        int i;
        int p=sizexy-18;
        int x,y,xx,yy;
        x=bgL+185;
        y=bgTOP+15;

        int upx=10;
        int dnx=0;
        int upn=0;

        for (i=0;i<maxhelp;i++){
          if (i>0){

            if (i%(upx*10)==0){
            x=x+(p+2)*(upx+1);
            }

            // At i=400, x first gains a block and then loses two. Entries 400–499 therefore start
            // in block 2's column, at the height of the last square drawn plus 25.
            if (i==400){
            x=x-(p+2)*(upx+1)-(p+2)*(upx+1);
            y=upn+25;
            }
          }

          if (solve[i]<6){
            xx=i%upx;
            yy=i/upx%10;
            dnx=x+(p+2)*xx;
            upn=y+(p+2)*yy;

            g.setColor(facecolor[solve[i]]);
            g.fillRect(dnx,upn,p,p);

            g.setColor(Color.black);
            g.drawRect(dnx,upn,p,p);
          }

        }

    }


    /**
     * Runs the solver only when the confirmation box reports true through getBoo after show().
     */
    void makeit(){
        wh_box k=new wh_box(this,mess1,150);
        k.show();
        if (k.getBoo()) {
        makeitZ();
        }
    }


    /**
     * Solves cube in place, recording each face turn in solve[] through turncubeX. Reorientations
     * through facecube are not recorded, because hints name colours, not positions. At the end it
     * restores the starting position, so the user sees the original cube and the hint squares. On
     * failure it shows mess2 and resets everything to solved.
     */
    void makeitZ(){

        int i,j,cr;
        cr=0;
        for (i=0;i<6;i++){
        for (j=0;j<9;j++){
             // Saves the position before any turn, so replaycube at the end can undo the solver's
             // work.
             replay[i][j]=cube[i][j];
             if (cube[i][j]>5) {
                 cr=1;
             }
        }
        }

        // A sticker of 9 cannot be solved. The cube is reset to solved with one sticker set to 9,
        // which makes the final check below fail and report mess2.
        if (cr==1) {
           for (i=0;i<6;i++){
           for (j=0;j<9;j++){
                cube[i][j]=i;
           }
           }
           cube[0][1]=9;
        }



        for (i=0;i<maxhelp;i++){
           solve[i]=9;
        }

        // Whole-cube reorientations depending on which face centre carries colour 5, followed in
        // every case by facecube(0). None of them enters solve[].
        if (cube[0][4]==5) facecube(0);
        if (cube[1][4]==5) facecube(1);
        if (cube[3][4]==5) facecube(3);
        if (cube[4][4]==5) facecube(4);
        if (cube[5][4]==5) facecube(5);


        facecube(0);
        // The recorded hints are clockwise quarter turns, so clockwise mode is restored to make a
        // double click match one hint entry.
        turnstr=mess13;
        turntime=1;
        solveidx=0;

        try {
        // make0 and make2 work on corner stickers carrying cube[5][4]'s colour beside face 2's
        // centre. Each further make2 follows a facecube(1), so all four sides are handled.
        make0();
        make2();
        facecube(1);
        make2();
        facecube(1);
        make2();
        facecube(1);
        make2();
        facecube(1);
        make5();
        // Reorients according to which corner sticker of face 0 already matches its centre before
        // the corner sequences below.
        if (cube[0][0]==cube[0][4]){facecube(3);}
        if (cube[0][6]==cube[0][4]){facecube(4);}
        if (cube[0][8]==cube[0][4]){facecube(1);}

        // Corrects the corner where cube[1][0] and cube[4][2] meet when face 0's colour shows on a
        // side sticker. It repeats at four orientations through facecube(3).
        if (cube[1][0]==cube[0][4]){turncubeZ("100010001000111011101110");}
        if (cube[4][2]==cube[0][4]){turncubeZ("000100010001011101110111");}
        facecube(3);
        if (cube[1][0]==cube[0][4]){turncubeZ("100010001000111011101110");}
        if (cube[4][2]==cube[0][4]){turncubeZ("000100010001011101110111");}
        facecube(3);
        if (cube[1][0]==cube[0][4]){turncubeZ("100010001000111011101110");}
        if (cube[4][2]==cube[0][4]){turncubeZ("000100010001011101110111");}
        facecube(3);
        if (cube[1][0]==cube[0][4]){turncubeZ("100010001000111011101110");}
        if (cube[4][2]==cube[0][4]){turncubeZ("000100010001011101110111");}

        make10();
        // Eight make12 passes with a reorientation after each one, so every side is visited twice.
        for (i=0;i<8;i++){
            make12();
            facecube(1);
        }

        // Turns face 5 at most three times until cube[2][6] matches face 2's centre; a fourth turn
        // would only restore the start.
        if (cube[2][6]!=cube[2][4]){turncubeZ("5");}
        if (cube[2][6]!=cube[2][4]){turncubeZ("5");}
        if (cube[2][6]!=cube[2][4]){turncubeZ("5");}

        make20();
        make22();
        facecube(1);
        make22();
        facecube(1);
        make22();
        facecube(1);
        make22();
        facecube(1);

        make20();
        make22();
        facecube(1);
        make22();
        facecube(1);
        make22();
        facecube(1);
        make22();
        facecube(1);

        // Turns face 0 by three, one or two quarters, depending on which side shows face 2's
        // colour at sticker 2.
        if (cube[1][2]==cube[2][4]) {turncubeZ("000");}
        if (cube[3][2]==cube[2][4]) {turncubeZ("0");}
        if (cube[4][2]==cube[2][4]) {turncubeZ("00");}

        // Repeats the same pair of sequences at four orientations while the edge sticker
        // cube[2][1] shows face 0's colour.
        if (cube[2][1]==cube[0][4]){
        turncubeZ("220B133300A1113022");
        turncubeZ("A1113000B133300A1113000B1333");
        }
        facecube(3);
        if (cube[2][1]==cube[0][4]){
        turncubeZ("220B133300A1113022");
        turncubeZ("A1113000B133300A1113000B1333");
        }
        facecube(3);
        if (cube[2][1]==cube[0][4]){
        turncubeZ("220B133300A1113022");
        turncubeZ("A1113000B133300A1113000B1333");
        }
        facecube(3);
        if (cube[2][1]==cube[0][4]){
        turncubeZ("220B133300A1113022");
        turncubeZ("A1113000B133300A1113000B1333");
        }

        if (cube[2][1]==cube[2][4]) {facecube(4);}
        if (cube[1][1]==cube[1][4]) {facecube(3);}
        if (cube[3][1]==cube[3][4]) {facecube(1);}
        // Each block reorients, applies the sequence and re-aligns whenever face 4's edge still
        // differs from its centre, at most four times.
        if (cube[4][1]!=cube[4][4]) {
            facecube(1);
            turncubeZ("220B133300A1113022");
            if (cube[2][1]==cube[2][4]) {facecube(4);}
            if (cube[1][1]==cube[1][4]) {facecube(3);}
            if (cube[3][1]==cube[3][4]) {facecube(1);}
        }
        if (cube[4][1]!=cube[4][4]) {
            facecube(1);
            turncubeZ("220B133300A1113022");
            if (cube[2][1]==cube[2][4]) {facecube(4);}
            if (cube[1][1]==cube[1][4]) {facecube(3);}
            if (cube[3][1]==cube[3][4]) {facecube(1);}
        }
        if (cube[4][1]!=cube[4][4]) {
            facecube(1);
            turncubeZ("220B133300A1113022");
            if (cube[2][1]==cube[2][4]) {facecube(4);}
            if (cube[1][1]==cube[1][4]) {facecube(3);}
            if (cube[3][1]==cube[3][4]) {facecube(1);}
        }
        if (cube[4][1]!=cube[4][4]) {
            facecube(1);
            turncubeZ("220B133300A1113022");
            if (cube[2][1]==cube[2][4]) {facecube(4);}
            if (cube[1][1]==cube[1][4]) {facecube(3);}
            if (cube[3][1]==cube[3][4]) {facecube(1);}
        }

        if (cube[1][1]==cube[2][4]) {
            turncubeZ("220B133300A1113022");
        }
        if (cube[3][1]==cube[2][4]) {
            turncubeZ("220B133300A1113022");
        }
        } catch (ArrayIndexOutOfBoundsException e) {   // an impossible cube runs past solve[]
        } catch (StackOverflowError e) {               // or round the make* steps without end
        }


        // Succeeds only if every sticker equals its own face's centre.
        cr=0;
        for (i=0;i<6;i++){
        for (j=0;j<9;j++){
             if (cube[i][j]!=cube[i][4]) cr=1;
        }
        }

        if (cr==1){
            new wh_box(this,mess2,150,110).show();
            // On failure the hints and replay are cleared as well, so the replaycube below leaves
            // a solved cube.
            for (i=0;i<6;i++){
            for (j=0;j<9;j++){
                 cube[i][j]=i;
            }
            }

            for (i=0;i<maxhelp;i++){
               solve[i]=9;
            }

            for (i=0;i<6;i++){
            for (j=0;j<9;j++){
                 replay[i][j]=cube[i][j];
            }
            }
        }else{
            new wh_box(this,mess3,150,110).show();
        }

            replaycube();


    }


    /**
     * Applies the sequence and reruns make20 while either edge sticker next to the face 1 / face 2
     * boundary differs from its centre.
     */
    void make22(){

        if (cube[1][5]!=cube[1][4] ||
        cube[2][3]!=cube[2][4] ) {
            turncubeZ("12121211122211122211");
                make20();
        }
    }

    /**
     * Looks for an edge whose sticker 1 on faces 1–4 shows face 2's colour, with its partner on
     * face 0 showing face 3's or face 1's colour. The prefixes "0", "00" and "000" turn face 0 one
     * to three quarters before the same base sequence. Example: a cube[3][1] match uses one "0"
     * prefix.
     */
    void make21(){

        if (cube[2][1]==cube[2][4] &&
        cube[0][7]==cube[3][4] ) {
            turncubeZ("333222333222333222323233");
        }

        if (cube[2][1]==cube[2][4] &&
        cube[0][7]==cube[1][4] ) {
            turncubeZ("12121211122211122211");
        }

        if (cube[1][1]==cube[2][4] &&
        cube[0][3]==cube[3][4] ) {
            turncubeZ("000333222333222333222323233");
        }

        if (cube[1][1]==cube[2][4] &&
        cube[0][3]==cube[1][4] ) {
            turncubeZ("00012121211122211122211");
        }

        if (cube[3][1]==cube[2][4] &&
        cube[0][5]==cube[3][4] ) {
            turncubeZ("0333222333222333222323233");
        }

        if (cube[3][1]==cube[2][4] &&
        cube[0][5]==cube[1][4] ) {
            turncubeZ("012121211122211122211");
        }

        if (cube[4][1]==cube[2][4] &&
        cube[0][1]==cube[3][4] ) {
            turncubeZ("00333222333222333222323233");
        }

        if (cube[4][1]==cube[2][4] &&
        cube[0][1]==cube[1][4] ) {
            turncubeZ("0012121211122211122211");
        }



    }

    /**
     * Two make21 calls per orientation across five orientations. facecube(1) applied four times is
     * the identity, because its three layer turns are each repeated four times, so the last pair
     * sees the starting orientation again.
     */
    void make20(){

        make21();
        make21();
        facecube(1);
        make21();
        make21();
        facecube(1);
        make21();
        make21();
        facecube(1);
        make21();
        make21();
        facecube(1);
        make21();
        make21();

    }

    /**
     * Reruns make10 if face 2's edge sticker 7 shows face 5's colour, or if it disagrees with
     * sticker 6 while face 5's sticker 1 is in place.
     */
    void make12(){

        if (cube[2][7]==cube[5][4]) {
            turncubeZ("25000333");
            make10();
        }

        if (cube[2][7]!=cube[2][6] &&
        cube[5][1]==cube[5][4]){
            turncubeZ("25000333");
            make10();
        }


    }

    /**
     * Tests twelve edge placements for a sticker of cube[5][4]'s colour paired with cube[2][6]'s
     * colour, applying the matching sequence. If any test fires, make10 restarts a full pass.
     * Passes repeat until one finds nothing to move.
     */
    void make11(){
        int checkk=0;

        if (cube[2][1]==cube[5][4] &&
        cube[0][7]==cube[2][6]) {
            checkk=1;
            turncubeZ("25000333");
        }

        if (cube[0][7]==cube[5][4] &&
        cube[2][1]==cube[2][6]) {
            checkk=1;
            turncubeZ("1333223111");
        }

        if (cube[1][1]==cube[5][4] &&
        cube[0][3]==cube[2][6]) {
            checkk=1;
            turncubeZ("00025000333");
        }

        if (cube[0][3]==cube[5][4] &&
        cube[1][1]==cube[2][6]) {
            checkk=1;
            turncubeZ("0001333223111");
        }

        if (cube[3][1]==cube[5][4] &&
        cube[0][5]==cube[2][6]) {
            checkk=1;
            turncubeZ("025000333");
        }

        if (cube[0][5]==cube[5][4] &&
        cube[3][1]==cube[2][6]) {
            checkk=1;
            turncubeZ("01333223111");
        }

        if (cube[4][1]==cube[5][4] &&
        cube[0][1]==cube[2][6]) {
            checkk=1;
            turncubeZ("0025000333");
        }

        if (cube[0][1]==cube[5][4] &&
        cube[4][1]==cube[2][6]) {
            checkk=1;
            turncubeZ("001333223111");
        }

        if (cube[4][5]==cube[5][4] &&
        cube[1][3]==cube[2][6]) {
            checkk=1;
            turncubeZ("25550111");
        }

        if (cube[1][3]==cube[5][4] &&
        cube[4][5]==cube[2][6]) {
            checkk=1;
            turncubeZ("22255004");
        }

        if (cube[3][5]==cube[5][4] &&
        cube[4][3]==cube[2][6]) {
            checkk=1;
            turncubeZ("25500444");
        }

        if (cube[4][3]==cube[5][4] &&
        cube[3][5]==cube[2][6]) {
            checkk=1;
            turncubeZ("22250003");
        }

        if (cube[2][5]==cube[5][4] &&
        cube[3][3]==cube[2][6]) {
            checkk=1;
            turncubeZ("55DD25550111");
        }

        if (cube[3][3]==cube[5][4] &&
        cube[2][5]==cube[2][6]) {
            checkk=1;
            turncubeZ("55DD22255004");
        }

        if (cube[1][5]==cube[5][4] &&
        cube[2][3]==cube[2][6]) {
            checkk=1;
            turncubeZ("5D25550111");
        }

        if (cube[2][3]==cube[5][4] &&
        cube[1][5]==cube[2][6]) {
            checkk=1;
            turncubeZ("5D22255004");
        }

        if (checkk==1) make10();

    }

    /**
     * Five make11 calls with four reorientations between them, ending at the starting orientation.
     */
    void make10(){

        make11();
        facecube(1);
        make11();
        facecube(1);
        make11();
        facecube(1);
        make11();
        facecube(1);
        make11();

    }

    /**
     * Reads the corner formed by cube[0][0], cube[1][0] and cube[4][2], finds which sticker
     * carries face 0's colour, and notes the other two colours. It then does the same after
     * facecube(3). It returns 9 if either corner lacks face 0's colour. Otherwise it returns 1
     * when the colours pair up (applying a sequence in one pairing) and 0 when they do not. The
     * cube stays reoriented afterwards.
     */
    int make6(){

        int b=0;
        int cubeC=9;
        int cubeC4=9;
        int cubeX=9;
        int cubeX4=9;

        if (cube[0][0]==cube[0][4]) {
            cubeC=cube[4][2];cubeC4=cube[1][0];
        };
        if (cube[1][0]==cube[0][4]) {
            cubeC=cube[0][0];cubeC4=cube[4][2];
        };
        if (cube[4][2]==cube[0][4]) {
            cubeC=cube[1][0];cubeC4=cube[0][0];
        };

        cubeX4=cubeC4;

        if (cubeC>5) {return 9;}else{

        facecube(3);

        if (cube[0][0]==cube[0][4]) {
            cubeX=cube[4][2];cubeC4=cube[1][0];
        };
        if (cube[1][0]==cube[0][4]) {
            cubeX=cube[0][0];cubeC4=cube[4][2];
        };
        if (cube[4][2]==cube[0][4]) {
            cubeX=cube[1][0];cubeC4=cube[0][0];
        };

        if (cubeX>5) {return 9;}else{

        if (cubeC==cubeC4){
            facecube(1);
            turncubeZ("101110002221112");
            facecube(3);
            b=b+1;
        }else if (cubeX4==cubeX){
            b=b+1;
        }


        }}

        return b;
    }

    /**
     * Combines two make6 results as second + 2*first. For example, first=1 and second=0 give 2,
     * which applies the sequence. 1 calls make6 a third time and applies the sequence on a 0. 0
     * applies it, reorients and recurses. 3 or any 9-based value does nothing.
     */
    void make5(){

        int l6=make6();
        l6=make6()+l6*2;
        if (l6==2) {turncubeZ("101110002221112");}
        if (l6==1) {
            if (make6()==0) {
                turncubeZ("101110002221112");
            }
        }
        if (l6==0) {
            turncubeZ("101110002221112");
            facecube(1);
            make5();
        }
    }





    /**
     * Knocks a misplaced piece out of the corner at cube[2][8]/cube[3][6] with "30333", then lets
     * make0 place corners again.
     */
    void make2(){

        if (cube[2][8]==cube[5][4] || cube[3][6]==cube[5][4]) {
            turncubeZ("30333");
            make0();
        }

        if (cube[2][8]!=cube[2][4] && cube[5][2]==cube[5][4]){
            turncubeZ("30333");
            make0();
        }

    }

    /**
     * Twelve tests, one for each orientation of each of four face 0 corners, look for cube[5][4]'s
     * colour beside face 2's colour. Prefix turns of face 0 line each corner up for the same three
     * base sequences. Any hit restarts a full make0 pass.
     */
    void make1(){
        int checkk=0;

        if (cube[2][2]==cube[5][4] && cube[0][8]==cube[2][4]){
            checkk=1;
            turncubeZ("44434");
        }

        if (cube[0][8]==cube[5][4] && cube[3][0]==cube[2][4]) {
            checkk=1;
            turncubeZ("22202300333");
        }

        if (cube[3][0]==cube[5][4] && cube[2][2]==cube[2][4]) {
            checkk=1;
            turncubeZ("12111");
        }

        if (cube[1][2]==cube[5][4] && cube[0][6]==cube[2][4]) {
            checkk=1;
            turncubeZ("00044434");
        }

        if (cube[0][6]==cube[5][4] && cube[2][0]==cube[2][4]) {
            checkk=1;
            turncubeZ("00022202300333");
        }

        if (cube[2][0]==cube[5][4] && cube[1][2]==cube[2][4]) {
            checkk=1;
            turncubeZ("00012111");
        }

        if (cube[3][2]==cube[5][4] && cube[0][2]==cube[2][4]) {
            checkk=1;
            turncubeZ("044434");
        }

        if (cube[0][2]==cube[5][4] && cube[4][0]==cube[2][4]) {
            checkk=1;
            turncubeZ("022202300333");
        }

        if (cube[4][0]==cube[5][4] && cube[3][2]==cube[2][4]) {
            checkk=1;
            turncubeZ("012111");
        }

        if (cube[4][2]==cube[5][4] && cube[0][0]==cube[2][4]) {
            checkk=1;
            turncubeZ("0044434");
        }

        if (cube[0][0]==cube[5][4] && cube[1][0]==cube[2][4]) {
            checkk=1;
            turncubeZ("0022202300333");
        }

        if (cube[1][0]==cube[5][4] && cube[4][2]==cube[2][4]) {
            checkk=1;
            turncubeZ("0012111");
        }

        if (checkk==1) make0();

    }

    /**
     * Five make1 calls with four reorientations between them, so each side is examined and the
     * cube ends in its starting orientation.
     */
    void make0(){

        make1();
        facecube(1);
        make1();
        facecube(1);
        make1();
        facecube(1);
        make1();
        facecube(1);
        make1();

    }

    /**
     * Does nothing unless the prompt is confirmed. Otherwise it resets to solved, applies maxmix
     * random anticlockwise face turns (three clockwise quarters each), and reorients randomly.
     */
    void mixcube(){


        wh_box k=new wh_box(this,mess4,150);
        k.show();
        if (k.getBoo()==false) {
            return;
        }


        int i,j,pk;
        for (i=0;i<6;i++){
        for (j=0;j<9;j++){
             cube[i][j]=i;
        }
        }

        for (i=0;i<maxhelp;i++){
            solve[i]=9;
        }

        // Filling from the top down leaves solve[0] naming the last scrambled face. Turning the
        // listed faces clockwise from entry 0 upward therefore undoes the scramble.
        for (i=maxmix-1;i>=0;i--){

            pk=(int)(Math.random()*6);
            turncube(pk);
            turncube(pk);
            turncube(pk);

            solve[i]=cube[pk][4];
        }
        // pk=2 leaves the orientation unchanged, because facecube has no case for 2.
        pk=(int)(Math.random()*6);
        facecube(pk);


        for (i=0;i<6;i++){
        for (j=0;j<9;j++){
             replay[i][j]=cube[i][j];
        }
        }



    }

    void replaycube(){

        int i,j;
        for (i=0;i<6;i++){
        for (j=0;j<9;j++){
             cube[i][j]=replay[i][j];
        }
        }

    }


    /**
     * Rotates the whole cube as one body by turning all three parallel layers together; the face
     * turns and slice moves involved touch disjoint stickers. The user triggers it with a single
     * click, and the solver calls it to examine each side. Any value outside 0, 1, 3, 4 and 5
     * leaves the cube unchanged.
     */
    void facecube(int pp){

        switch (pp) {

            case 0:

                turncube(1);
                turncube(3);
                turncube(3);
                turncube(3);
                turncube(6);
                turncube(6);
                turncube(6);

                break;
            case 1:

                turncube(0);
                turncube(0);
                turncube(0);
                turncube(5);
                turncube(7);

                break;
            case 3:

                turncube(0);
                turncube(5);
                turncube(5);
                turncube(5);
                turncube(7);
                turncube(7);
                turncube(7);

                break;
            case 4:


                turncube(0);
                turncube(0);
                turncube(5);
                turncube(5);
                turncube(7);
                turncube(7);

                break;
            case 5:

                turncube(1);
                turncube(1);
                turncube(1);
                turncube(3);
                turncube(6);

                break;
        }


    }
    /**
     * Runs a turn script one character at a time. Digits 0–5 become recorded clockwise quarter
     * turns of that face, and 'A', 'B', 'C' and 'D' are reorientations by faces 0, 5, 1 and 3.
     * whparam maps any other character to 9, so it is ignored. Example: "30333" turns face 3, face
     * 0, then face 3 three times.
     */
    void turncubeZ(String sa){
        int sb=0;
        int zz;
        String xx;

        for (sb=0;sb<sa.length();sb++){

           xx=sa.charAt(sb)+"";
           zz=whparam(xx,9,0,5);

           if (zz<6){
              turncubeX(zz);
           }else if (xx.equals("A")){
              facecube(0);
           }else if (xx.equals("B")){
              facecube(5);
           }else if (xx.equals("C")){
              facecube(1);
           }else if (xx.equals("D")){
              facecube(3);
           }

        }

    }
    void turncubeX(int pp){

        // Slice moves return 99, but only digits 0–5 reach here, so every entry is a colour index.
        solve[solveidx]=turncube(pp);   //record the colour of the turned face

        solveidx=solveidx+1;

        // Four equal consecutive entries cancel out, because four quarter turns of one face
        // restore it. Example: entries R,R,R,R at 5–8 give solveidx=9, all four become 9, and
        // solveidx drops back to 5.
        if (solveidx>3) {
        if (solve[solveidx-1]==solve[solveidx-2] &&
        solve[solveidx-2]==solve[solveidx-3] &&
        solve[solveidx-3]==solve[solveidx-4]) {

           solve[solveidx-1]=9;
           solve[solveidx-2]=9;
           solve[solveidx-3]=9;
           solve[solveidx-4]=9;
           solveidx=solveidx-4;

        }
        }

    }
    /**
     * Applies turntime quarter turns to face cube4 and updates the hint queue after each one. If
     * the turn is the next hint, entry 0 is removed and the rest shift left. Otherwise the other
     * entries shift right by three and three copies of that colour are put in front, since three
     * more clockwise quarters undo it. The last three entries fall off when the queue is full.
     */
    void turncube3(int cube4){

        int k,n;
        for (k=0;k<turntime;k++){
        turncube(cube4);
        if (solve[0]==cube[cube4][4]) {

            for (n=1;n<maxhelp;n++){
                solve[n-1]=solve[n];
            }
            solve[maxhelp-1]=9;
        }else{
            for (n=maxhelp-1;n>2;n--){
                solve[n]=solve[n-3];
            }

            solve[0]=cube[cube4][4];
            solve[1]=cube[cube4][4];
            solve[2]=cube[cube4][4];

        }
        }

    }

    /**
     * Cases 0–5 cycle three rings of four neighbouring stickers, rotate the face's own grid, and
     * return the face's centre colour. Slice moves 6–8 cycle the middle rings, centres included,
     * and return 99.
     */
    int turncube(int pp){
        int chk=99;

        switch (pp) {

            case 0:

                chg4cube(4,2,3,2,2,2,1,2);
                chg4cube(4,1,3,1,2,1,1,1);
                chg4cube(4,0,3,0,2,0,1,0);
                turnface(pp);
                chk=cube[pp][4];
                break;
            case 1:

                chg4cube(0,0,2,0,5,0,4,8);
                chg4cube(0,3,2,3,5,3,4,5);
                chg4cube(0,6,2,6,5,6,4,2);
                turnface(pp);
                chk=cube[pp][4];
                break;
            case 2:

                chg4cube(0,6,3,0,5,2,1,8);
                chg4cube(0,7,3,3,5,1,1,5);
                chg4cube(0,8,3,6,5,0,1,2);
                turnface(pp);
                chk=cube[pp][4];
                break;
            case 3:

                chg4cube(0,8,4,0,5,8,2,8);
                chg4cube(0,5,4,3,5,5,2,5);
                chg4cube(0,2,4,6,5,2,2,2);
                turnface(pp);
                chk=cube[pp][4];
                break;
            case 4:

                chg4cube(0,2,1,0,5,6,3,8);
                chg4cube(0,1,1,3,5,7,3,5);
                chg4cube(0,0,1,6,5,8,3,2);
                turnface(pp);
                chk=cube[pp][4];
                break;
            case 5:

                chg4cube(2,6,3,6,4,6,1,6);
                chg4cube(2,7,3,7,4,7,1,7);
                chg4cube(2,8,3,8,4,8,1,8);
                turnface(pp);
                chk=cube[pp][4];
                break;
            case 6:
                chg4cube(0,7,4,1,5,7,2,7);
                chg4cube(0,4,4,4,5,4,2,4);
                chg4cube(0,1,4,7,5,1,2,1);
                break;

            case 7:

                chg4cube(1,3,2,3,3,3,4,3);
                chg4cube(1,4,2,4,3,4,4,4);
                chg4cube(1,5,2,5,3,5,4,5);
                break;

            case 8:

                chg4cube(1,7,0,3,3,1,5,5);
                chg4cube(1,4,0,4,3,4,5,4);
                chg4cube(1,1,0,5,3,7,5,3);
                break;
        }

        return chk;

    }
    void turnface(int pp){

        // Moves corners 0→2→8→6 and edges 1→5→7→3, which is a clockwise quarter turn as the grid
        // is drawn. Example: the top-left sticker goes to top-right.
        chg4cube(pp,0,pp,2,pp,8,pp,6);
        chg4cube(pp,1,pp,5,pp,7,pp,3);
        repaint();

    }

    /**
     * The value at position 1 moves to 2, 2 to 3, 3 to 4, and 4 back to 1. The saved xxx keeps
     * position 4's value until the end.
     */
    void chg4cube(int face1,int sq1,int face2,int sq2,int face3,int sq3,int face4,int sq4){

        int xxx=cube[face4][sq4];
        cube[face4][sq4]=cube[face3][sq3];
        cube[face3][sq3]=cube[face2][sq2];
        cube[face2][sq2]=cube[face1][sq1];
        cube[face1][sq1]=xxx;

    }

    /**
     * Zero-pads each part, so 9:05:03 is shown as "09:05:03". It is drawn on a dark box whose
     * right edge sits 25 px inside bgX.
     */
    void painttime(Graphics g) { //draws the clock
        Calendar cd=Calendar.getInstance();
        int h=cd.get(Calendar.HOUR_OF_DAY);
        int m=cd.get(Calendar.MINUTE);
        int s=cd.get(Calendar.SECOND);
        String sss="";
        if (h<10){sss=sss+"0";}
        sss=sss+String.valueOf(h)+":";
        if (m<10){sss=sss+"0";}
        sss=sss+String.valueOf(m)+":";
        if (s<10){sss=sss+"0";}
        sss=sss+String.valueOf(s);
        g.setFont(new Font(fonName,Font.PLAIN,fonSize));
        FontMetrics fm=g.getFontMetrics();
        int a=fm.getAscent()+fm.getDescent();
        int b=fm.stringWidth(sss);
        g.setColor(new Color(0,0,128));
        g.fillRect(bgX-b-25-2,(bgTOP-8)+3,b+3,a);
        g.setColor(new Color(128,128,255));
        g.drawString( sss,bgX-b-25,bgTOP-8+a);
    }

    /**
     * Draws one line per "\n"-separated piece, each a lower than the last, starting at y. It
     * returns the baseline below the last line. Example: "ab\ncd" draws "ab" at y and "cd" at y+a
     * and returns y+2a. A trailing "\n" adds an empty last line.
     */
    int pr_str(Graphics g, String str1,int x , int  y, int a){
        int    ix=0;
        int    sat=0;
        int    saq=str1.length();
                 y=y- a ;
        while (sat<=saq) {
                 ix=str1.indexOf ("\n",sat);
                 if (ix<0) {
                     ix=saq;
                 }
                 g.drawString(str1.substring(sat,ix),x,y+=a);
                 sat=ix+1;
        }
        return   y+a;
    }

      void paintF1(Graphics g,String mess){
        int sxx=getSize().width;
        int syy=getSize().height;

        g.setColor(getBackground());
        g.fillRect(0,0,sxx,syy);
        g.setColor(getForeground());

        g.setFont(new Font(fonName,Font.PLAIN,fonSize));
        FontMetrics fm=g.getFontMetrics();
        int a=fm.getAscent()+fm.getDescent();
        g.setColor(new Color(fonR,fonG,fonB));
        // The leading "\n" leaves the first line blank, so the text starts one line below bgT.
        pr_str(g,"\n"+mess,bgL,bgT,a);
    }



    /**
     * Also moves bgT down by 20 for later paints.
     */
    public void showwriter(Graphics g) {
        painttime(g);
        Font   ft=new Font("TimesRoman",Font.PLAIN,12);
        if (!id.equals("Owner")) {
            int r=(bgR+60+(int)(Math.random()*120))%255;
            int gr=(bgG+60+(int)(Math.random()*120))%255;
            int b=(bgB+60+(int)(Math.random()*120))%255;
            g.setColor(new Color(r,gr,b));
            g.setFont(ft);
            FontMetrics fm=g.getFontMetrics();
            g.drawString(this.getAppletInfo(),15,fm.getHeight()+bgTOP-9);
        }
        bgT=bgTOP+20;
    }

    public String getAppletInfo() {
        return "** By Sample Author ** \n[http://cube.example/]";
    }

    /**
     * Returns the string's integer value if it holds only the characters 0–9 and lies between
     * limit1 and limit2. Otherwise it returns ss, as it also does for a null string. Example: "4"
     * with limits 0–5 gives 4, while "7" or "A" gives ss.
     */
    int whparam(String sss,int ss,int limit1,int limit2) {

        if (sss==null) {
            sss=String.valueOf(ss);
        }
        int i=0;
        int ans=0;
        for (i=0;i<sss.length();i++) {
            String kk=sss.substring(i,i+1);
            if (kk.compareTo("0")<0) {
                ans=1;
            }
            if (kk.compareTo("9")>0) {
                ans=1;
            }
        }
        if (ans==0) {
            ans=Integer.parseInt(sss);
        }else{
            ans=ss;
        }

        if (ans>limit2 || ans<limit1) {
          ans=ss;
        }
     return ans;
    }

    String whF1(){

        return mess5;

    }

    String whWhatThis(){

        return mess6;

    }


    public void mouseDragged(MouseEvent e) {
    } //MouseListener
    public void mouseMoved(MouseEvent e) {
        // Only stores the hover position; paintmain does the hit test against the net.
        mousex=e.getX();
        mousey=e.getY();
    }
    public void mouseClicked(MouseEvent e) {
    }
    public void mousePressed(MouseEvent e) {
    }
    public void mouseReleased(MouseEvent e) {
       // Two quick releases push goturn above clicktime before paintmain's countdown uses the
       // first, which paintmain treats as a double click.
       goturn=goturn+clicktime;
    }
    public void mouseEntered(MouseEvent e) {
    }
    public void mouseExited(MouseEvent e) {
    }
//-------------------------------------------
    public void keyPressed(KeyEvent e) {
         // F1 toggles the key help and F5 returns to the main view. F2–F4 set the turn direction.
         // F6 toggles the hint squares and forces clockwise mode, so one double click matches one
         // hint. F9 cycles through the directions.
         int key=e.getKeyCode();
         switch (key) {
          case KeyEvent.VK_F1:
            if (rmode=="F1"){
              rmode="web";
            }else{
              rmode="F1";
            }
            repaint();
            break;
          case KeyEvent.VK_F2:
            turnstr=mess11;
            turntime=3;
            break;
          case KeyEvent.VK_F3:
            turnstr=mess12;
            turntime=2;
            break;
          case KeyEvent.VK_F4:
            turnstr=mess13;
            turntime=1;
            break;

          case KeyEvent.VK_F5:
            rmode="web";
            repaint();
            break;

          case KeyEvent.VK_F6:
            if (rmode=="helpcube"){
              rmode="web";
            }else{
              rmode="helpcube";
              turnstr=mess13;
              turntime=1;
            }
            repaint();
            break;


          case KeyEvent.VK_F9:
            if (turnstr==mess13) {
                turnstr=mess11;
                turntime=3;
            }else if (turnstr==mess11) {
                turnstr=mess12;
                turntime=2;
            }else if (turnstr==mess12) {
                turnstr=mess13;
                turntime=1;
            }

            break;


          case KeyEvent.VK_SCROLL_LOCK:
            if (rmode=="WhatThis") {
            rmode="F1";
            }
            break;

         }
    }
    public void keyReleased(KeyEvent e) {
    }
    public void keyTyped(KeyEvent e) {
    }
//-----------------------------------------------
    public void windowClosed(WindowEvent e) {
    } //WindowListener
    public void windowDeiconified(WindowEvent e) {
    }
    public void windowIconified(WindowEvent e) {
    }
    public void windowActivated(WindowEvent e) {
    }
    public void windowDeactivated(WindowEvent e) {
    }
    public void windowOpened(WindowEvent e) {
    }
    public void windowClosing(WindowEvent e) {
        // Closing the window ends the whole program.
        endendend();
    }

  Thread threadMT;

  public void run() {
    while (true) {
      // The fixed 500 ms interval sets both the clock's update rate and how long a pending click
      // waits before paintmain acts on it.
      repaint();
      try {Thread.sleep(500);} catch (InterruptedException e){} 
    }
  } //Threads

    /**
     * Removes the listeners and calls System.exit, which ends threadMT's loop along with every
     * other thread.
     */
    void endendend() {
       if (threadMT!= null) { //Threads
          threadMT    = null;
       }
       removeMouseListener(this);
       removeMouseMotionListener(this);
       removeKeyListener(this);
       Offg.dispose();
        setVisible(false);
       System.exit(0);

    }


    /**
     * Compares the item's label with the current language's strings, using separate ifs so any
     * matching branch runs. Menu passes the cast because Menu extends MenuItem.
     */
    public void actionPerformed(ActionEvent evt) {
     Object o = evt.getSource();

     if (((MenuItem) o).getLabel().equals(this.m101)) {
         endendend();
     }

     if (((MenuItem) o).getLabel().equals(this.m102)) {

        rmode="web";
         try {
             // Expects iq.txt in the working directory, with one character per sticker, face by
             // face, in index order. This is the format Save writes.
             FileInputStream djm=new FileInputStream("iq.txt");
             int filelen=djm.available();

             // Files outside 54–99 bytes, as reported by available(), are closed without being
             // loaded.
             if (filelen>=54 && filelen<100){

             int b=filelen;
             int ansr=9;

             int i;
             for (i=0;i<6;i++){
             int j=0;
             while (j<9) {

             // Once the bytes run out, aks stays '9'.
             char aks='9';
             if (b>0) aks=(char) djm.read();
             b=b-1;
             aks=(aks+"").toUpperCase().charAt(0);
             int kk=0;

             if ((aks+"").compareTo("0")<0) kk=1;
             if ((aks+"").compareTo("9")>0) kk=1;
             ansr=9;
             sss=sss.toUpperCase();
             // Characters outside 0–9 are looked up in sss, so 'r' becomes 'R', which gives 1. A
             // letter not found in sss yields -1, which the next line turns into 9.
             if (kk==1) ansr=sss.indexOf(aks+"");
             if (kk==0) ansr=Integer.parseInt(aks+"");
             if (ansr>5 || ansr<0) ansr=9;

             // Unrecognised characters such as spaces or line breaks are skipped without using a
             // slot. Once every byte has been read (b<=0) even 9 is stored, so the loop always
             // ends after 54 stickers.
             if ((ansr+"").compareTo("9")!=0 || b<=0 ){
             cube[i][j]=ansr;
               j=j+1;
             }

             }
             }
             // Loading goes straight into the solver; a file with unmapped stickers therefore ends
             // in the mess2 message.
             makeitZ();

          }
             djm.close();

        } catch (FileNotFoundException e){
            System.err.println("File Not Found \n"+e);
            new wh_box(this,mess7,150,110).show();
        } catch (IOException e){
            System.err.println("Exception:\n"+ e);
            new wh_box(this,mess8,150,110).show();
        }


     }

     if (((MenuItem) o).getLabel().equals(this.m103)) {

        if (run_in=="applet") {
            new wh_box(this,mess9,380,110).show();

        }else{

        rmode="web";

        try (FileOutputStream djm=new FileOutputStream("iq.txt")) {

            for (int i=0;i<6;i++){
            for (int j=0;j<9;j++){
                 // Each sticker is written as one digit character, 54 bytes with no separators.
                 djm.write(((cube[i][j]+"").charAt(0)));
            }
            }
             djm.close();
             new wh_box(this,mess10,150,110).show();

        } catch (IOException e){
            System.err.println("Exception:\n"+ e);
            new wh_box(this,mess8,150,110).show();
        }

        }
     }


     if (((MenuItem) o).getLabel().equals(this.m202)) {
        rmode="web";
        // Asks for confirmation before scrambling; declining keeps the current cube.
        mixcube();
     }


     if (((MenuItem) o).getLabel().equals(this.m201)) {
        rmode="web";
        // Restores the position saved by the last scramble or solve.
        replaycube();
     }

     if (((MenuItem) o).getLabel().equals(this.m203)) {

            if (rmode=="helpcube"){
              rmode="web";
            }else{
              rmode="helpcube";
              turnstr=mess13;
              turntime=1;
            }
            repaint();

     }

     if (((MenuItem) o).getLabel().equals(this.m904)) {

        // Solve mode shows the hint squares once the solver has filled solve[].
        rmode="Solve";
        makeit();
     }

     if (((MenuItem) o).getLabel().equals(this.m901)) {
        chgmenulang();
     }

     if (((MenuItem) o).getLabel().equals(this.m902)) {
        rmode="F1";
     }
     if (((MenuItem) o).getLabel().equals(this.m903)) {
        rmode="WhatThis";
     }



    } //actionPerformed



}
