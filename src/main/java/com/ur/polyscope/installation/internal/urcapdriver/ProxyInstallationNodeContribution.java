/*
 * Installation node contribution that stands in for a driver. Opening it initializes its view and
 * generating script delegates to a preamble service. Each public lifecycle method builds a join
 * point and state array and hands a closure to UncaughtExceptionAspect, and the static
 * *_aroundBody methods hold the real work. The hidden flag is fixed at construction, and the
 * version is a plain mutable property.
 */
package com.ur.polyscope.installation.internal.urcapdriver;

import com.ur.polyscope.installation.contribution.HideableInstallationNodeContribution;
import com.ur.polyscope.installation.urcap.proxy.PreambleGeneratorService;
import com.ur.polyscope.persistence.versioning.Version;
import com.ur.polyscope.persistence.versioning.Versioned;
import com.ur.polyscope.valueobjects.aspects.UncaughtExceptionAspect;
import com.ur.urcap.api.contribution.InstallationNodeContribution;
import com.ur.urcap.api.domain.script.ScriptWriter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ProxyInstallationNodeContribution implements InstallationNodeContribution, HideableInstallationNodeContribution, Versioned
{

   /**
    * Produces the script preamble. It is the only source of script output for this node.
    */
   private final PreambleGeneratorService service;
   private final BasicInstallationNodeView view;
   /**
    * Starts at 1.0 until setVersion replaces it.
    */
   private Version version = new Version(1,0);
   private final boolean isHidden;
   /**
    * Static join-point descriptions, one per public method. The static block fills them before any
    * instance can call the methods.
    */
   private static JoinPoint.StaticPart openViewJoinPoint;
   private static JoinPoint.StaticPart closeViewJoinPoint;
   private static JoinPoint.StaticPart generateScriptJoinPoint;

   static
   {
      initJoinPoints();
   }

   public ProxyInstallationNodeContribution(PreambleGeneratorService service, BasicInstallationNodeView view)
   {
      // Nodes built this way are visible by default.
      this(service, view, false);
   }

   public ProxyInstallationNodeContribution(PreambleGeneratorService service, BasicInstallationNodeView view, boolean isHidden)
   {
      this.service = service;
      this.view = view;
      this.isHidden = isHidden;
   }

   // Each public method body runs through UncaughtExceptionAspect's around advice
   @Override
   public void openView()
   {
      // The join point records this contribution as both the executing object and the target, with
      // no arguments.
      JoinPoint point = Factory.makeJP(openViewJoinPoint, this, this);
      UncaughtExceptionAspect aspect = UncaughtExceptionAspect.aspectOf();
      Object[] state = new Object[] { this, point };
      // The closure is linked to its join point before the aspect receives it and decides how the
      // body runs.
      aspect.aroundMethod(new ProxyInstallationNodeContribution$AjcClosure1(state).linkClosureAndJoinPoint(69648));
   }

   @Override
   public void closeView()
   {
      JoinPoint point = Factory.makeJP(closeViewJoinPoint, this, this);
      UncaughtExceptionAspect aspect = UncaughtExceptionAspect.aspectOf();
      Object[] state = new Object[] { this, point };
      aspect.aroundMethod(new ProxyInstallationNodeContribution$AjcClosure3(state).linkClosureAndJoinPoint(69648));
   }

   @Override
   public void generateScript(ScriptWriter writer)
   {
      // The writer is passed as the join point argument so the advice can see it.
      JoinPoint point = Factory.makeJP(generateScriptJoinPoint, this, this, writer);
      UncaughtExceptionAspect aspect = UncaughtExceptionAspect.aspectOf();
      // This order must match the casts in ProxyInstallationNodeContribution$AjcClosure5.run.
      Object[] state = new Object[] { this, writer, point };
      aspect.aroundMethod(new ProxyInstallationNodeContribution$AjcClosure5(state).linkClosureAndJoinPoint(69648));
   }

   @Override
   public boolean isHidden()
   {
      return isHidden;
   }

   @Override
   public Version getVersion()
   {
      return version;
   }

   @Override
   public void setVersion(Version version)
   {
      this.version = version;
   }

   static final void openView_aroundBody0(ProxyInstallationNodeContribution self, JoinPoint point)
   {
      // Opening the node builds the view's widgets each time.
      self.view.initializeView();
   }

   /**
    * Nothing needs tearing down when the view closes.
    */
   static final void closeView_aroundBody2(ProxyInstallationNodeContribution self, JoinPoint point)
   {
   }

   static final void generateScript_aroundBody4(ProxyInstallationNodeContribution self, ScriptWriter writer, JoinPoint point)
   {
      // Script generation writes only the service's preamble into the given writer.
      self.service.generatePreamble(writer);
   }

   private static void initJoinPoints()
   {
      // The factory builds static parts describing the name, declaring type, parameters and return
      // type of each public method, for use by the join points above.
      Factory factory = new Factory("ProxyInstallationNodeContribution.java", ProxyInstallationNodeContribution.class);
      openViewJoinPoint = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "openView",
                  "com.ur.polyscope.installation.internal.urcapdriver.ProxyInstallationNodeContribution", "", "", "",
                  "void"), 30);
      closeViewJoinPoint = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "closeView",
                  "com.ur.polyscope.installation.internal.urcapdriver.ProxyInstallationNodeContribution", "", "", "",
                  "void"), 35);
      generateScriptJoinPoint = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "generateScript",
                  "com.ur.polyscope.installation.internal.urcapdriver.ProxyInstallationNodeContribution",
                  "com.ur.urcap.api.domain.script.ScriptWriter", "writer", "", "void"), 40);
   }
}
